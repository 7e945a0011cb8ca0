/*
 * Picks one of three bodies for a screen from a Status: a spinner, an error message with retry, or
 * the content. A success with isEmpty reuses the message layout without a button, so the same
 * message text serves both the error and the empty cases. MessageColumn is the shared layout for
 * those two cases and adds vertical scrolling only when asked.
 */
package net.evtaria.bamanbefrosh.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.Status

/**
 * LOADING shows a spinner, ERROR the message with a retry button, SUCCESS the content (or the
 * message when isEmpty). overlay, if any, is drawn over the content. scrollable lets the message
 * scroll.
 */
@Composable
fun LoadingPage(
    status: Status,
    isEmpty: Boolean,
    message: String,
    onRetry: () -> Unit,
    scrollable: Boolean,
    content: @Composable () -> Unit,
    overlay: (@Composable () -> Unit)?,
) {
    // The three Status values are all handled, so there is no fallback branch.
    when (status) {
        Status.LOADING -> Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }

        // The same message text is used here and for the empty case below.
        Status.ERROR -> MessageColumn(message, scrollable) {
            Button(onClick = onRetry) {
                Text(stringResource(R.string.retry))
            }
        }

        Status.SUCCESS -> if (isEmpty) {
            // The empty action adds nothing under the message.
            MessageColumn(message, scrollable) {}
        } else {
            // The overlay is composed after the content inside a Box, so it draws on top of it.
            Box {
                // The content's parts stack (home: a section's title row, then its list).
                Column { content() }
                overlay?.invoke()
            }
        }
    }
}

@Composable
private fun MessageColumn(message: String, scrollable: Boolean, action: @Composable () -> Unit) {
    // Scrolling is added only on request; otherwise the column just takes its content's height.
    val scroll = if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(scroll)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = message,
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center
        )
        // The action goes below the message and is spaced 8 dp from it.
        action()
    }
}
