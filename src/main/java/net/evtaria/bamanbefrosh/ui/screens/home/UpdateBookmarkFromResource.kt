package net.evtaria.bamanbefrosh.ui.screens.home

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import net.evtaria.bamanbefrosh.data.model.Ads
import net.evtaria.bamanbefrosh.data.model.Bookmarked
import net.evtaria.bamanbefrosh.utlis.Resource
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status

fun updateBookmarkFromResource(
  showError: MutableState<Boolean>,
  context: Context,
  bookmarkResource: State<Resource<Bookmarked?>>,
  viewModel: HomeViewModel,
  adsState: MutableState<Ads>
 ) {
 when (bookmarkResource.value.status) {
  Status.LOADING -> {}

  Status.SUCCESS -> {
   // Null data leaves ads unchanged; otherwise searchQuery must still hold the bookmarked ad's
   // slug.
   bookmarkResource.value.data?.let { data ->
    // Get the slug of the ad we want to bookmark
    val slug = viewModel.searchQuery.value
    // A null flag counts as not bookmarked.
    val bookmarked = data.bookmarked == true

    // Update the local state of the ad with the matching slug
    val updatedData = adsState.value.data.map {
     // Every ad with that slug is updated, not just the first.
     if (it.slug == slug) {
      // Update the bookmarked status for the ad
      it.copy(bookmarked = bookmarked)
     } else {
      it
     }
    }

    // Update the Ads object with the modified data list
    adsState.value = adsState.value.copy(data = ArrayList(updatedData))
   }
  }

  Status.ERROR -> {
   val message = bookmarkResource.value.message.orEmpty()
   // Case-sensitive: only timeout or failure messages set the error flag.
   if (message.contains("timeout") || message.contains("failed")) {
    showError.value = true
   } else {
    SessionManager(context).showShortToast(message)
   }
  }
 }
}
