package net.evtaria.bamanbefrosh.ads

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import net.evtaria.bamanbefrosh.AppTest
import net.evtaria.bamanbefrosh.R

/** Taps [title] in the categories sheet (the sheet's node is the last one with that text). */
fun AppTest.pick(title: String) {
    rule.waitUntil(15_000) { rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
    rule.onAllNodesWithText(title).onLast().performClick()
}

/** From home: the vehicles box opens the categories sheet; [path] is tapped down to a leaf, which opens the ads list. */
fun AppTest.openCategoryFromHome(vararg path: String) {
    waitFor(string(R.string.vehicle_label)).performClick()
    rule.waitUntil(15_000) { rule.onAllNodesWithText(path[0]).fetchSemanticsNodes().size > 1 }
    path.forEach { pick(it) }
    waitFor(string(R.string.filter))
}
