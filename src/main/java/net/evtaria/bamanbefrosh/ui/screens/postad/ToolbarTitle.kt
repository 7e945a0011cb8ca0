/*
 * Shows the app toolbar titled with the postAdActivity string resource, passing false as the
 * toolbar's second argument.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.screens.AppToolbar

internal class ToolbarTitle(private val context: Context) {
    @Composable
    fun Content() {
        AppToolbar(ContextCompat.getString(context, R.string.postAdActivity), false)
    }
}
