/*
 * Draws the submit button's inner row. While isLoading is true, a small white 24dp spinner and a
 * 4dp gap come before the localized submit text; otherwise only the text is drawn.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import net.evtaria.bamanbefrosh.R

internal class SubmitButtonLabel(
    private val context: Context,
    private val isLoading: MutableState<Boolean>
) {
    @Composable
    fun Content(scope: RowScope) {
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
            Spacer(Modifier.width(4.dp))
        }
        // The caption is drawn in both states, so the button keeps its text while the spinner
        // shows.
        Text(text = context.getString(R.string.submit))
    }
}
