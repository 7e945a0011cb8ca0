/*
 * Builds the app's Material typography. Every style of the default Typography keeps its size,
 * weight and spacing, and is switched to the one bundled font.
 */
package net.evtaria.bamanbefrosh.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

import net.evtaria.bamanbefrosh.R

/**
 * The family holds a single font file, so every style draws with it whatever weight it asks for.
 */
val fontFamily = FontFamily(Font(R.font.iransansweb_medium))

/**
 * The default Material scale is the source, so fontFamily is the only thing changed.
 */
private val base = Typography()

// The Material type scale, every style set in the app font.
val typography = Typography(
    displayLarge = base.displayLarge.withFont(),
    displayMedium = base.displayMedium.withFont(),
    displaySmall = base.displaySmall.withFont(),
    headlineLarge = base.headlineLarge.withFont(),
    headlineMedium = base.headlineMedium.withFont(),
    headlineSmall = base.headlineSmall.withFont(),
    titleLarge = base.titleLarge.withFont(),
    titleMedium = base.titleMedium.withFont(),
    titleSmall = base.titleSmall.withFont(),
    bodyLarge = base.bodyLarge.withFont(),
    bodyMedium = base.bodyMedium.withFont(),
    bodySmall = base.bodySmall.withFont(),
    labelLarge = base.labelLarge.withFont(),
    labelMedium = base.labelMedium.withFont(),
    labelSmall = base.labelSmall.withFont(),
)

/**
 * copy keeps every other field of the style as it was.
 */
private fun TextStyle.withFont() = copy(fontFamily = fontFamily)
