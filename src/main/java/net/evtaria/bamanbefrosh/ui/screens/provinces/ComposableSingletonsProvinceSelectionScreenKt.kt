/*
 * Holds two composable lambdas, each built once when the object loads, that draw a Back icon and a
 * Retry icon.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

object ComposableSingletonsProvinceSelectionScreenKt {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = 2131165336),
            contentDescription = "Back",
            modifier = Modifier
        )
    }

    /**
     * This Retry icon sets no tint, so Icon falls back to the current content color instead of the
     * gray used in the bottom-sheet objects.
     */
    @JvmField
    val `lambda-2`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = 2131165374),
            contentDescription = "Retry",
            modifier = Modifier
        )
    }
}
