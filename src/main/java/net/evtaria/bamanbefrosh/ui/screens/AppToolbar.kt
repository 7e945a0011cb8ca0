/*
 * Draws a centered Material 3 top bar whose title and back-arrow colours are chosen from the
 * background colour, with the back button present only when asked for.
 */
package net.evtaria.bamanbefrosh.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Title bar with an optional back button. JvmName keeps the JVM name unmangled for
 * AppToolbarLambda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@JvmName("AppToolbar")
@Composable
fun AppToolbar(
    title: String,
    showBackButton: Boolean,
    onBackClick: () -> Unit = {},
    backgroundColor: Color = MaterialTheme.colorScheme.primary,
) {
    // Only an exact Color.White background switches to onBackground; the default primary, or any
    // other colour, gets white text and icon.
    val contentColor =
        if (backgroundColor == Color.White) MaterialTheme.colorScheme.onBackground else Color.White
    // The container colour is the same backgroundColor that picked contentColor, so the two stay
    // matched.
    CenterAlignedTopAppBar(
        title = {
            Text(text = title, style = MaterialTheme.typography.titleMedium, color = contentColor)
        },
        navigationIcon = {
            if (showBackButton) {
                // With showBackButton false the navigation slot stays empty; the default
                // onBackClick does nothing.
                IconButton(onClick = onBackClick) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = contentColor
                    )
                }
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = backgroundColor)
    )
}
