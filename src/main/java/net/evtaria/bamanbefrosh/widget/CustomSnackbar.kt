/*
 * Shows a message bar that slides and fades in from below its own position, then hides itself
 * after a delay or when its close button is tapped. One remembered visible flag drives
 * AnimatedVisibility, and both the timed effect and the close button clear that flag and then call
 * onDismiss. The caller owns removing the bar from the composition once onDismiss has been called.
 */
package net.evtaria.bamanbefrosh.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme

@Composable
fun CustomSnackbar(
    message: String,
    onDismiss: () -> Unit,
    containerColor: Color = Color(0xFFDEFBE6),
    contentColor: Color = Color(0xFF262626),
    borderColor: Color = Color(0xFF198038),
    shadowColor: Color = Color(0xFF0F5132),
    dismissDelay: Long = 5000L
) {
    // Starts true, so the enter animation plays as soon as the bar is first composed.
    var visible by remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    // Content is drawn inside the app theme, so MaterialTheme.typography below comes from that
    // theme.
    bamanbefroshTheme(false) {
        // Hide after the delay, then report dismissal once the exit animation has run
        LaunchedEffect(Unit) {
            // The Unit key means the timer starts once per entry into the composition and is not
            // restarted when message changes; with the default 5000 ms the bar hides at 5 s and
            // onDismiss fires at about 5.3 s.
            delay(dismissDelay)
            visible = false
            // Waiting 300 ms before reporting lets the exit animation play before the caller
            // removes the bar.
            delay(300)
            onDismiss()
        }

        // Returning the full height as the offset makes the bar enter from, and exit to, exactly
        // one bar height below where it sits.
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
            exit = slideOutVertically(targetOffsetY = { it }) + fadeOut()
        ) {
            // The outer padding leaves a margin outside the border, while the inner padding after
            // background insets the content from the rounded edge; the 56 dp height includes that
            // inner padding.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(56.dp)
                    .border(
                        1.dp,
                        SolidColor(borderColor), RoundedCornerShape(8.dp)
                    )
                    .background(containerColor, RoundedCornerShape(8.dp))
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The message takes all width left between the close button at the start and the
                // check mark at the end, and its End alignment pushes the text towards the check
                // mark.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Unlike the timed path, tapping hides the bar and reports dismissal at once,
                    // without the 300 ms wait.
                    IconButton(
                        onClick = {
                            visible = false
                            onDismiss()
                        },
                        content = {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Close",
                                modifier = Modifier.size(16.dp)
                            )
                        }
                    )
                    // Message
                    Text(
                        text = message,
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = 8.dp, end = 8.dp),
                        color = contentColor,
                        style = MaterialTheme.typography.bodyMedium.copy(),
                        textAlign = TextAlign.End
                    )

                    // No size modifier is set, so the image is laid out at its intrinsic size.
                    Image(
                        painter = painterResource(R.drawable.check_mark),
                        contentDescription = "check"
                    )
                }
            }
        }
    }
}
