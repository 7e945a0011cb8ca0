/*
 * Draws the footer of a lazy ad list when a search finds nothing: a centered red notice and a
 * button-styled text that runs AdsClickAction for the current keyword. The content lambda is built
 * once per instance and captures the constructor values. invoke decides from the change flags
 * whether to skip or to draw it, wrapping the drawing in trace events when tracing is on. Both
 * strings are read from the context's resources each time the content is drawn.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R

internal class ShowAdsFooterItem(
    val context: Context,
    val viewModel: AdsViewModel,
    val navController: NavHostController,
    val keyword: String
) : Function3<LazyItemScope, Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = context.getString(R.string.no_results),
                    color = Color.Red,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(Modifier.height(8.dp))
                val buttonText = context.getString(R.string.show_ads)
                @Suppress("UNCHECKED_CAST")
                val onClick = remember(viewModel, context, navController, keyword) {
                    AdsClickAction(viewModel, context, navController, keyword, 0)
                } as () -> Unit
                // clickable is applied before background and padding, so the whole padded, colored
                // area receives taps.
                Text(
                    text = buttonText,
                    modifier = Modifier.clickable(onClick = onClick)
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips when bit 16 is set, bit 1 is clear and the composer allows skipping; for example
        // changed 16 skips, while 17 or 0 draws.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(1768714174, changed, -1, "net.evtaria.bamanbefrosh.ui.screens.ads.ShowAds.<anonymous>.<anonymous>.<anonymous> (AdsScreen.kt:717)")
            }

            // At runtime a composable lambda takes the composer and the change flags
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
            // Closes the trace event opened above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
