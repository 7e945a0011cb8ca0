/*
 * Copies the ads resource into UI state: LOADING changes nothing, SUCCESS stores non-null data
 * into ads, and ERROR either raises the error flag or shows a short toast.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.Ads
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

fun updateAdsFromResource(
  showError: MutableState<Boolean>,
  context: Context,
  adsResource: State<Resource<Ads?>>,
  ads: MutableState<Ads>
) {
  when (adsResource.value.status) {
    Status.LOADING -> {}

    Status.SUCCESS -> {
      adsResource.value.data?.let { data ->
        ads.value = data
      }
    }

    Status.ERROR -> {
      val message = adsResource.value.message.orEmpty()
      // The match is a case-sensitive substring test: "connect failed" sets showError, while
      // "Timeout" or a null message, now empty, goes to the toast.
      if (message.contains("timeout") || message.contains("failed")) {
        showError.value = true
      } else {
        SessionManager(context).showShortToast(message)
      }
    }
  }
}
