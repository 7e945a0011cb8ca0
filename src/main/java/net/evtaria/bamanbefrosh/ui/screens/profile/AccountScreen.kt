/*
 * Shows the account editing screen: it seeds editable state from the current user in G, then
 * watches two view-model flows, one for avatar upload and one for the profile update. A successful
 * upload replaces the avatar id and URL, and the new URL rebuilds the Coil painter. A successful
 * profile update flags the previous screen's saved state and pops back. An error whose message
 * contains "timeout" or "failed" opens the no-internet sheet; any other error is shown as a toast.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

@Composable
fun AccountScreen(
    navController: NavHostController,
    viewModel: AccountViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // G.user is read on every recomposition, but the remember blocks below take their initial
    // values only on first composition, so later changes to G.user do not reset edited fields.
    val userData = G.user
    val showPicSheet = remember {
        mutableStateOf(false)
    }
    val showSheet = remember {
        mutableStateOf(false)
    }
    val firstName = remember {
        mutableStateOf(userData?.firstName ?: "")
    }
    val lastName = remember {
        mutableStateOf(userData?.lastName ?: "")
    }
    val city = remember {
        mutableStateOf(userData?.city?.name ?: "")
    }
    val cityId = remember {
        mutableIntStateOf(userData?.city?.id ?: 0)
    }
    val avatarId = remember {
        mutableIntStateOf(userData?.avatar?.id ?: 0)
    }
    val avatar = remember {
        mutableStateOf(userData?.avatar?.url ?: "")
    }
    val isLoading = remember {
        mutableStateOf(false)
    }
    val showNoInternet = remember {
        mutableStateOf(false)
    }

    // The dismiss callback clears the flag, so the sheet is gone on the next recomposition.
    if (showNoInternet.value) NoInternetBottomSheet(
        context,
        { },
        { showNoInternet.value = false }, false
    )

    val gallery = viewModel.gallery.collectAsState()
    val profileUpdate = viewModel.profileUpdate.collectAsState()
    // The painter loads the current avatar URL at size 120 and shows the placeholder both while
    // loading and on error.
    val painter = rememberAsyncImagePainter(model = ImageRequest.Builder(context)
        .data(avatar.value)
        .size(120)
        .placeholder(R.drawable.profile_placeholder)
        .error(R.drawable.profile_placeholder)
        .build())

    // The effect is keyed on status alone, so it reruns only when the status changes; two
    // successive uploads that both end in SUCCESS with no other status between them would not
    // rerun it.
    LaunchedEffect(key1 = gallery.value.status) {
        when (gallery.value.status) {
            Status.SUCCESS -> {
                isLoading.value = false
                gallery.value.data?.message?.let { SessionManager(context).showShortToast(it) }
                gallery.value.data?.let { result ->
                    avatarId.intValue = result.data?.id!!
                    avatar.value = result.data?.file!!
                }
            }
            Status.ERROR -> {
                isLoading.value = false
                val msg = gallery.value.message ?: ""
                // This is a plain substring test, so any message mentioning "failed", not only
                // network errors, opens the no-internet sheet.
                if (msg.contains("timeout") || msg.contains("failed")) {
                    showNoInternet.value = true
                } else SessionManager(context).showShortToast(msg)
            }
            else -> {}
        }
    }

    LaunchedEffect(key1 = profileUpdate.value.status) {
        when(profileUpdate.value.status) {
            Status.SUCCESS -> {
                isLoading.value = false
                profileUpdate.value.data?.let {
                    it.message?.let { msg -> SessionManager(context).showShortToast(msg) }
                    // For a stack of [graph, Home, Account], reversing gives [Account, Home,
                    // graph]; dropping one leaves [Home, graph], and the first entry that is not a
                    // NavGraph is Home.
                    val previousBackStackEntry =
                        navController.currentBackStack.value
                            .asReversed()
                            .drop(1)
                            .firstOrNull { it.destination !is NavGraph }
                    // The key is set before popping, so the previous screen can read it from its
                    // saved state when it resumes.
                    previousBackStackEntry?.savedStateHandle?.set("actionKey", true)
                    navController.popBackStack()
                }
            }
            Status.ERROR -> {
                isLoading.value = false
                val msg = profileUpdate.value.message ?: ""
                if (msg.contains("timeout") || msg.contains("failed")) {
                    showNoInternet.value = true
                } else SessionManager(context).showShortToast(msg)
            }
            else -> {}
        }
    }

    // AccountScreenContent returns a composable lambda, and the trailing () invokes it at once.
    bamanbefroshTheme(false) { AccountScreenContent(navController, context, viewModel, firstName, lastName, showNoInternet, isLoading, cityId, avatarId, painter, city, showPicSheet, showSheet)() }

}
