/*
 * Holds one composable lambda, built once when the object loads, that draws a Retry icon tinted
 * gray.
 */
package net.evtaria.bamanbefrosh.ui.screens.provinces

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object ComposableSingletonsCitiesModalBottomSheetKt {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = 2131165374),
            contentDescription = "Retry",
            modifier = Modifier,
            tint = Color.Gray
        )
    }
}
