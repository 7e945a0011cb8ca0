package net.evtaria.bamanbefrosh.ui.theme

import androidx.compose.ui.graphics.Color

val lightPurple = Color(0xFFD0BCFF)
val lightPurpleGrey = Color(0xFFCCC2DC)
val lightPink = Color(0xFFEFB8C8)
val darkPurple = Color(0xFF6650A4)
val darkPurpleGrey = Color(0xFF625B71)
val darkPink = Color(0xFF7D5260)

/**
 * These colors are shared by the light and dark schemes, so changing one changes both themes.
 */
val primary = Color(0xFF0072C3)
val secondary = Color(0xFFBAE6FF)
val onSecondary = Color(0xFFA8A8A8)
val background = Color(0xFFF6F6F6)// Subtle background
val onBackground = Color(0xFF262626)
val surface = Color(0xFFE0E0E0)// Subtle contrast
val onSurface = Color(0xFF525252)
// Used as the error color of the color schemes
val surfaceVariant = Color(0xFFDA1E28)
// Fully transparent
val onPrimaryDark = Color(0x00000000)
/**
 * tertiary and onTertiary act as the fill and content pair in both schemes.
 */
val tertiary = Color(0xFF198038)
val onTertiary = Color(0xFFDEFBE6)
// Used as the inverse surface color of the color schemes
val outline: Color = Color(0xFF00539A)
// Used as the inverse on-surface color of the color schemes
val outlineVariant : Color = Color(0xFFBAE6FF)

val ColorLightGray = Color(0xFFA8A8A8)
val BfPri1 = primary
