/*
 * Fills the pay button: a 24 dp white spinner while loadingState is true, otherwise the text of
 * the pay string resource. Because invoke is a RowScope extension, it can only be called from a
 * row context, such as a Button's content lambda.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import net.evtaria.bamanbefrosh.R

class PayButtonContent(private val loadingState: MutableState<Boolean>, private val context: Context) {
    @Composable
    operator fun RowScope.invoke() {
        // Reading loadingState.value during composition subscribes to it, so flipping the flag
        // swaps the spinner and the label on the next recomposition.
        if (loadingState.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
        } else {
            Text(text = ContextCompat.getString(context, R.string.pay))
        }
    }
}
