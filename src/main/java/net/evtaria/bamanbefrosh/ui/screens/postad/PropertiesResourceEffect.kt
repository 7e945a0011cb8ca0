/*
 * Loads fetched property definitions into the view model. On success it empties propertyValues and
 * then sets selectedProperties to the new Properties. On error it clears isLoading and either
 * toasts the message or raises timeoutState. handle() reads the state once per call.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.Properties
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

class PropertiesResourceEffect(
    private val isLoading: MutableState<Boolean>,
    private val timeoutState: MutableState<Boolean>,
    private val context: Context,
    private val resourceState: State<Resource<Properties>>,
    private val viewModel: CreateAdViewModel

) {
    fun handle() {
        resourceState.value.let { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    isLoading.value = false
                    // With null data both view-model states keep their earlier contents, and only
                    // isLoading is cleared.
                    resourceState.value.data?.let { propertiesData ->
                        viewModel.propertyValues.value = emptyMap()
                        viewModel.selectedProperties.value = propertiesData
                    }
                }
                Status.ERROR -> {
                    isLoading.value = false
                    val errorMessage = resourceState.value.message ?: ""
                    // This is a case-sensitive substring check. For example, "read timeout" sets
                    // timeoutState, and any other message is toasted.
                    if (!errorMessage.contains("timeout") && !errorMessage.contains("failed")) {
                        SessionManager(context).showShortToast(errorMessage)
                    } else {
                        timeoutState.value = true
                    }
                }

                // A LOADING result changes nothing, because this class only clears the loading
                // flag and never sets it.
                Status.LOADING -> {}
            }
        }
    }
}
