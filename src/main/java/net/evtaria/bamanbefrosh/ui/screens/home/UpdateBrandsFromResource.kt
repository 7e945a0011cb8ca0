/*
 * Applies the brands resource to UI state by the same rules as the ads handler: only non-null
 * SUCCESS data replaces brands, so a null payload keeps the previous value.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.CarPriceBrands
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

fun updateBrandsFromResource(
  showError: MutableState<Boolean>,
  context: Context,
  brandsResource: State<Resource<CarPriceBrands?>>,
  brands: MutableState<CarPriceBrands?>,
  messageResource: State<Resource<String?>>
) {
  when (brandsResource.value.status) {
    Status.LOADING -> {}

    Status.SUCCESS -> {
      brandsResource.value.data?.let { data ->
        brands.value = data
      }
    }

    Status.ERROR -> {
      // The message comes from brandsResource; null becomes empty.
      val message = brandsResource.value.message.orEmpty()
      // Case-sensitive substring checks: "read timeout" sets showError, and anything else,
      // including an empty message, is shown as a toast.
      if (message.contains("timeout") || message.contains("failed")) {
        showError.value = true
      } else {
        SessionManager(context).showShortToast(message)
      }
    }
  }
}
