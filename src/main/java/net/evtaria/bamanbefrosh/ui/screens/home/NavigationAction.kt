/*
 * Bundles many small callbacks for navigation and screen code into one function type, with the
 * case index choosing which one runs. Some cases configure a NavOptionsBuilder with a popUpTo
 * rule, some set a flag on a PopUpToBuilder, and others return a key or a constant from their
 * argument. Each case casts the argument to the type it expects, so the caller must pair the index
 * with a matching argument. A mismatch throws ClassCastException.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.navigation.PopUpToBuilder
import net.evtaria.bamanbefrosh.data.model.DataAds
import net.evtaria.bamanbefrosh.data.model.DataAuctions
import net.evtaria.bamanbefrosh.data.model.TransactionsData
import net.evtaria.bamanbefrosh.ui.screens.postad.CreateAdViewModel

/**
 * The opt-in is needed because case 0 uses SheetValue from the experimental Material3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
class NavigationAction(private val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        return when (caseIndex) {

            // Returns false whatever the sheet value is.
            0 -> {
                val it = o as SheetValue
                false
            }

            1 -> {
                val builder = o as androidx.navigation.NavOptionsBuilder
                // popUpTo with inclusive true removes the "login" entry and everything above it
                // from the back stack before the navigation.
                builder.popUpTo("login") { inclusive = true }
                Unit
            }

            2 -> {
                // Sets the same inclusive flag that the case before it sets inside its popUpTo
                // block.
                val it = o as PopUpToBuilder
                it.inclusive = true
                Unit
            }

            3 -> {
                val builder = o as androidx.navigation.NavOptionsBuilder
                // Pops by destination id 0 rather than by a route string, and the target entry is
                // removed as well.
                builder.popUpTo(0) { inclusive = true }
                Unit
            }

            4 -> {
                val it = o as PopUpToBuilder
                it.inclusive = true
                Unit
            }

            5 -> {
                val builder = o as androidx.navigation.NavOptionsBuilder
                // Removes "verificationCode" and everything above it. Case 7 repeats this exactly.
                builder.popUpTo("verificationCode") { inclusive = true }
                Unit
            }

            6 -> {
                val it = o as PopUpToBuilder
                it.inclusive = true
                Unit
            }

            7 -> {
                val builder = o as androidx.navigation.NavOptionsBuilder
                builder.popUpTo("verificationCode") { inclusive = true }
                Unit
            }

            8 -> {
                val it = o as PopUpToBuilder
                it.inclusive = true
                Unit
            }

            9 -> {
                val it = o as CreateAdViewModel.GalleryImage
                // Returns true for every gallery image.
                true
            }

            10 -> {
                val it = o as String
                Unit
            }

            11 -> {
                val it = o as PopUpToBuilder
                // saveState keeps the state of the popped entries so a later navigation can
                // restore it.
                it.saveState = true
                Unit
            }

            12 -> {
                val builder = o as androidx.navigation.NavOptionsBuilder
                // inclusive false keeps "profile" on the stack and pops only the entries above it.
                builder.popUpTo("profile") { inclusive = false }
                Unit
            }

            13 -> {
                val it = o as PopUpToBuilder
                it.inclusive = false
                Unit
            }

            14 -> {
                val builder = o as androidx.navigation.NavOptionsBuilder
                builder.popUpTo("profile") { inclusive = false }
                Unit
            }

            15 -> {
                val it = o as PopUpToBuilder
                it.inclusive = false
                Unit
            }

            16 -> {
                val it = o as DataAds
                // Yields the slug, or the id when the slug is null, so the result can be a String
                // or a number. It is null only when both fields are null.
                it.slug ?: it.id
            }

            17 -> {
                val it = o as DataAuctions
                it.slug ?: it.id
            }

            18 -> {
                val it = o as PopUpToBuilder
                it.inclusive = false
                Unit
            }

            19 -> {
                val it = o as TransactionsData
                // Throws NullPointerException when the transaction has no id.
                it.id!!
            }

            20 -> {
                val builder = o as androidx.navigation.NavOptionsBuilder
                // Clears "splash" and everything above it, so back cannot return to the splash
                // screen.
                builder.popUpTo("splash") { inclusive = true }
                Unit
            }

            21 -> {
                val builder = o as PopUpToBuilder
                builder.inclusive = true
                Unit
            }

            22 -> {
                val builder = o as androidx.navigation.NavOptionsBuilder
                builder.popUpTo(0) { inclusive = true }
                Unit
            }

            23 -> {
                val it = o as PopUpToBuilder
                it.inclusive = true
                Unit
            }

            24 -> {
                val builder = o as androidx.navigation.NavOptionsBuilder
                builder.popUpTo(0) { inclusive = true }
                Unit
            }

            25 -> {
                val it = o as PopUpToBuilder
                it.inclusive = true
                Unit
            }

            26 -> {
                val builder = o as androidx.navigation.NavOptionsBuilder
                builder.popUpTo("splash") { inclusive = true }
                Unit
            }

            27 -> {
                val it = o as PopUpToBuilder
                it.inclusive = true
                Unit
            }

            else -> {
                // Any index outside 0 to 27 lands here. The argument must still be an Int, and it
                // is ignored.
                val it = o as Int
                -40
            }
        }
    }
}
