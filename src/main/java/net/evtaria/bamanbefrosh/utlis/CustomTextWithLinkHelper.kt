/*
 * Draws one row holding a text with a single link span and a checkbox beside it. The text is built
 * once as an annotated string: the link part gets a primary-colored style and a URL annotation
 * over the same character range. On a tap, the click offset is checked against that annotation to
 * open the URL. The checkbox keeps its own checked state and reports each change to the caller's
 * callback.
 */
package net.evtaria.bamanbefrosh.utlis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.ui.theme.fontFamily
import net.evtaria.bamanbefrosh.ui.theme.primary

class CustomTextWithLinkHelper {
    @Composable
    fun ClickableTextWithCheckbox(
        fullText: String, clickablePart: String,
        onCheckedChange: (Boolean) -> Unit,
    ) {
        // Read here, during composition, because the click lambda later runs outside composition,
        // where the composition local cannot be read.
        val uriHandler = LocalUriHandler.current

        // State for checkbox to determine if href is enabled
        val checkedState = remember { mutableStateOf(false) }

        val annotatedString = buildAnnotatedString {
            append(fullText)
            val startIndex = fullText.indexOf(clickablePart)
            val endIndex = startIndex + clickablePart.length

            // The link is styled in the theme's primary color
            run {
                addStyle(
                    style = SpanStyle(
                        color = primary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = fontFamily,
                    ),
                    start = startIndex,
                    end = endIndex
                )
            }
            // Covers exactly the styled range, so tapping the colored text is what opens the link.
            addStringAnnotation(
                tag = "URL", annotation = "https://shop.example/terms", start = startIndex,
                end = endIndex
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Wraps the children so MaterialTheme.typography and colorScheme below resolve to the
            // app theme rather than the default Material values.
            bamanbefroshTheme {
                // weight(1f) gives the text all the row width the checkbox does not use, and right
                // alignment pushes the text toward the checkbox.
                ClickableText(
                    text = annotatedString,
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    style = MaterialTheme.typography.bodySmall.copy(
                        color = MaterialTheme.colorScheme.onSurface,
                        textAlign = TextAlign.Right
                    ),
                    onClick = { offset ->
                        annotatedString.getStringAnnotations(tag = "URL", start = offset, end = offset)
                            .firstOrNull()?.let { annotation ->
                                uriHandler.openUri(annotation.item)
                            }
                    }
                )

                // The local state must be set before the callback runs, or the box would not
                // redraw as checked. The state lives only while this composable stays in
                // composition.
                Checkbox(
                    checked = checkedState.value,
                    onCheckedChange = { checkedState.value = it; onCheckedChange.invoke(it) },
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(start = 8.dp)
                )

            }
        }

    }
}
