/*
 * Draws a rounded, primary-coloured banner with one string resource in white text, and scrolls the
 * text left in a loop when it is wider than the banner. Text and container widths live in
 * remembered float states written by onSizeChanged callbacks. A LaunchedEffect keyed on both
 * widths restarts the scroll whenever either one changes. The plain text is measured first, and
 * its width decides whether the scrolling layout takes its place.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt
import net.evtaria.bamanbefrosh.R

@Composable
fun ShowBlueText() {
    val context = LocalContext.current
    val staticText = ContextCompat.getString(context, R.string.immediatelyUsedOnNextLoad)

    // Horizontal offset of the scrolling text
    val animatedX = remember { Animatable(0f) }
    val textWidth = remember { mutableFloatStateOf(0f) }
    // Only the inner Box of the scrolling branch writes this value, so it stays 0 until that
    // branch first appears; while it is 0, any text width above 0 selects scrolling.
    val containerWidth = remember { mutableFloatStateOf(0f) }

    // Start animation only when text is wider than container
    LaunchedEffect(textWidth.floatValue, containerWidth.floatValue) {
        // Example: 500 px of text in a 300 px container scrolls to -200 px over 6 s, jumps back to
        // 0 and repeats; text that fits starts no animation.
        if (textWidth.floatValue > containerWidth.floatValue) {
            // Starting from the left edge each time the widths change makes the new distance
            // scroll in full.
            animatedX.snapTo(0f)
            animatedX.animateTo(
                targetValue = -(textWidth.floatValue - containerWidth.floatValue),
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 6000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
        }
    }

    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(MaterialTheme.colorScheme.primary),
        contentAlignment = Alignment.Center
    ) {
        if (textWidth.floatValue > containerWidth.floatValue) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { containerWidth.floatValue = it.width.toFloat() },
                contentAlignment = Alignment.TopStart
            ) {
                // An unbounded wrapContentWidth lets the text measure at full width past the
                // container, so onSizeChanged reports the real width that the scroll distance
                // uses.
                Text(
                    text = staticText,
                    style = MaterialTheme.typography.titleLarge,
                    color = Color.White,
                    modifier = Modifier
                        .offset {
                            // Reading animatedX inside the offset lambda moves the text during
                            // placement on each frame without recomposing it.
                            IntOffset(
                                x = animatedX.value.roundToInt(),
                                y = 0
                            )
                        }
                        .wrapContentWidth(align = Alignment.Start, unbounded = true)
                        .onSizeChanged { textWidth.floatValue = it.width.toFloat() },
                    maxLines = 1,
                    overflow = TextOverflow.Clip
                )
            }
        } else {
            // This text is measured within the box, so the width it reports cannot exceed the box,
            // and this branch stays selected once containerWidth is known.
            Text(
                text = staticText,
                style = MaterialTheme.typography.titleLarge,
                color = Color.White,
                modifier = Modifier.onSizeChanged { textWidth.floatValue = it.width.toFloat() },
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
