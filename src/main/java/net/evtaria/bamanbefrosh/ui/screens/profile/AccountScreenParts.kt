/*
 * Provides the account edit screen's top bar, save bar and city placeholder. The top bar's back
 * button pops the navigation stack. The save bar passes the edited name, city and avatar state
 * holders, plus the loading and no-internet flags, to ProfileSaveAction. It shows a spinner in
 * place of its label while isLoading is true.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.screens.AppToolbar

@Composable
fun AccountTopBarContent(context: Context, navController: NavHostController) {
    // popBackStack returns false when there is nothing to pop, and that result is not used here.
    AppToolbar(
        title = ContextCompat.getString(context, R.string.account),
        showBackButton = true,
        onBackClick = { navController.popBackStack() },
        backgroundColor = Color.White
    )
}

/** The save button: [ProfileSaveAction] sends the edited fields. */
@Composable
fun AccountBottomBarContent(
    context: Context,
    cityId: MutableIntState,
    avatarId: MutableIntState,
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    showNoInternet: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    navController: NavHostController,
    viewModel: AccountViewModel
) {
    // The bar is 80dp high with 16dp padding on each side, which leaves 48dp inside: exactly the
    // height of the button.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(Color.White)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // ProfileSaveAction is built again on each recomposition and receives the state holders
        // rather than their values.
        Button(
            onClick = ProfileSaveAction(
                context, cityId, avatarId, showNoInternet, isLoading, firstName, lastName,
                navController, viewModel
            ),
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
        ) {
            // Reading isLoading.value makes the button recompose when loading starts or ends.
            if (isLoading.value) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = Color.White,
                    strokeWidth = 2.dp
                )
            } else {
                Text(text = "ذخیره")
            }
        }
    }
}

/** Placeholder of the city field. */
fun AccountPlaceholderContent(context: Context): @Composable () -> Unit = {
    Text(ContextCompat.getString(context, R.string.select_city))
}
