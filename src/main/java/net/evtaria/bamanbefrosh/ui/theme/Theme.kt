/*
 * Builds dark and light Material 3 color schemes from the shared palette and applies one of them,
 * with the app typography, through MaterialTheme. The choice follows the system dark setting
 * unless the caller passes darkTheme.
 */
package net.evtaria.bamanbefrosh.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Of the roles set here, the dark scheme differs from the light one only in onPrimary (black
 * instead of white), so background and surface stay the same light colors in dark mode.
 */
val darkColorScheme: ColorScheme = darkColorScheme(
    primary = primary,
    onPrimary = Color.Black,
    secondary = secondary,
    onSecondary = onSecondary,
    tertiary = tertiary,
    onTertiary = onTertiary,
    background = background,
    onBackground = onBackground,
    surface = surface,
    onSurface = onSurface,
    inverseSurface = outline,
    inverseOnSurface = outlineVariant,
    error = surfaceVariant,
)
val lightColorScheme: ColorScheme = lightColorScheme(
    primary = primary,
    onPrimary = Color.White,
    secondary = secondary,
    onSecondary = onSecondary,
    tertiary = tertiary,
    onTertiary = onTertiary,

    background = background,
    onBackground = onBackground,

    surface = surface,
    onSurface = onSurface,
    inverseSurface = outline,
    inverseOnSurface = outlineVariant,
    error = surfaceVariant,
)

@Composable
fun bamanbefroshTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // For example, a device in dark mode with no darkTheme argument gives darkTheme true, so
    // darkColorScheme is applied.
    val colorScheme = when {
        darkTheme -> darkColorScheme
        else -> lightColorScheme
    }
    MaterialTheme(
        colorScheme = colorScheme,
        typography = typography,
        content = content
    )
}

// Read from Java as ThemeKt.colorScheme.
@JvmField
val colorScheme: ColorScheme = lightColorScheme

/**
 * Takes no darkTheme parameter, so it always uses the system dark setting.
 */
@Composable
fun BamanbefroshTheme(content: @Composable () -> Unit) = bamanbefroshTheme(content = content)
