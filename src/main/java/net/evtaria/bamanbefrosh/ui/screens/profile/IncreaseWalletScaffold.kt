/*
 * Builds the wallet top-up screen from a Material 3 Scaffold, with a toolbar on top, a pay area at
 * the bottom and IncreaseWalletBody as the content. inputState goes to both the pay area and the
 * body, so they share the entered amount.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

class IncreaseWalletScaffold(
    private val context: Context,
    private val navController: NavHostController,
    private val inputState: MutableState<String>,
    private val profileViewModel: ProfileViewModel,
    private val sheetVisible: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>,
    private val scrollState: ScrollState
) {
    @Composable
    operator fun invoke() {
        Scaffold(
            topBar = {
                IncreaseWalletToolbar(context, navController)
            },
            bottomBar = {
                IncreaseWalletPayArea(
                    inputState,
                    profileViewModel,
                    navController,
                    sheetVisible,
                    errorState
                )
            },
            content = { innerPadding ->
                IncreaseWalletBody(scrollState, inputState)(innerPadding)
            }
        )
    }
}
