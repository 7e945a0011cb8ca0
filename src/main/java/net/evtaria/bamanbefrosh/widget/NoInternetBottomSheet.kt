/*
 * Tells the user there is no internet, in a modal bottom sheet with a title, a hint, and retry and
 * cancel buttons. The sheet does not remove itself. A swipe-away, scrim tap or the cancel button
 * all call onDismiss, and the caller must then drop the sheet from composition. isVisible only
 * controls whether the retry button appears.
 */
package net.evtaria.bamanbefrosh.widget

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.evtaria.bamanbefrosh.R

/**
 * Shown while the caller keeps it in composition. onRetry is the first callback (retry button),
 * onDismiss the second (close button and swipe-away); isVisible shows the retry button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoInternetBottomSheet(
    context: Context,
    onRetry: () -> Unit,
    onDismiss: () -> Unit,
    isVisible: Boolean,
) {
    // onDismissRequest fires on swipe-down or a scrim tap. The sheet stays until the caller stops
    // composing it.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = context.getString(R.string.no_internet),
                style = MaterialTheme.typography.titleMedium
            )
            Text(
                text = context.getString(R.string.enable_wifi_go_retry),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // When isVisible is false, only the cancel button is shown; the sheet still
                // appears.
                if (isVisible) {
                    // With both buttons present, each weight(1f) splits the row evenly. Without
                    // retry, cancel takes the whole width.
                    Button(onClick = onRetry, modifier = Modifier.weight(1f)) {
                        Text(context.getString(R.string.retry))
                    }
                }
                // Cancel calls the same onDismiss as a swipe-away.
                OutlinedButton(onClick = onDismiss, modifier = Modifier.weight(1f)) {
                    Text(context.getString(R.string.cancel))
                }
            }
        }
    }
}
