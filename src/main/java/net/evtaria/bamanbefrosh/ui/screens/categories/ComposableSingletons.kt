/*
 * Keeps one composable lambda as a field of a nested singleton object, so every caller reuses the
 * same instance, which draws an icon from a fixed resource id.
 */
package net.evtaria.bamanbefrosh.ui.screens.categories

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object ComposableSingletons {
    object CategoriesModalBottomSheetIcons {
        // Gray retry icon shown in the categories bottom sheet.
        @JvmField
        val `lambda-1`: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = 2131165374),
                contentDescription = "Retry",
                tint = Color.Gray
            )
        }
    }
}
