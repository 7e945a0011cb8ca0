/*
 * Applies the current result of an ad-creation request held in resourceState to the screen. On
 * success it clears isLoading, toasts the server message and navigates to profile and then
 * my_ads_screen. On error it clears isLoading and either toasts the message or raises
 * timeoutState. handle() reads the state once per call, so the caller must call it again whenever
 * the resource changes.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.CreateAd
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

class CreateAdResultEffect(
    private val isLoading: MutableState<Boolean>,
    private val navController: NavHostController,
    private val timeoutState: MutableState<Boolean>,
    private val context: Context,
    private val resourceState: State<Resource<CreateAd>>

) {
    /**
     * Each call acts on the status at that moment, so calling it twice with the same SUCCESS value
     * toasts and navigates twice.
     */
    fun handle() {
        resourceState.value.let { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    isLoading.value = false
                    resourceState.value.data?.let {
                            // A toast is shown only when both data and its message are non-null.
                            createAd -> createAd.message?.let { msg ->
                        SessionManager(context).showShortToast(msg)
                    } }
                    // The builder options for this navigation come from PostAdNavOptionsHandler
                    // with 0.
                    navController.navigate("profile") {
                        PostAdNavOptionsHandler(navController, 0)(this)
                    }
                    // This runs after the profile navigation, so my_ads_screen is opened on top of
                    // it.
                    navController.navigate("my_ads_screen")
                }

                Status.ERROR -> {
                    isLoading.value = false
                    val message = resourceState.value.message ?: ""
                    // The match is a case-sensitive substring test: "connect failed" sets
                    // timeoutState, while "Invalid title" is toasted. A null message becomes "",
                    // which contains neither word and so is toasted.
                    if (!message.contains("timeout") && !message.contains("failed")) {
                        SessionManager(context).showShortToast(message)
                    } else {
                        timeoutState.value = true
                    }
                }

                Status.LOADING -> {}
            }
        }
    }
}
