/*
 * Holds one composable lambda, built once when the object loads, that draws a Back icon with the
 * default tint.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

object ComposableSingletonsCitySelectionScreenKt {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = 2131165336),
            contentDescription = "Back",
            modifier = Modifier
        )
    }
}
