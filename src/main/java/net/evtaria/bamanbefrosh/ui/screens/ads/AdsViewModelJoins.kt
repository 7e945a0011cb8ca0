package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.runtime.Composable
import net.evtaria.bamanbefrosh.ui.screens.postad.InitLabel
import net.evtaria.bamanbefrosh.utlis.SessionManager

// AdsScreen's names for AdsViewModel state that exists under other names.
val AdsViewModel.adsResultState get() = adsResult
val AdsViewModel.bookmarkResultState get() = bookmarkResult

// Saved scroll position (first visible index and its offset).
val AdsViewModel.totalPages get() = scrollIndex
val AdsViewModel.lastPage get() = scrollOffset

fun AdsViewModel.setPreviousLazyListState(index: Int, offset: Int) {
    scrollIndex.value = index
    scrollOffset.value = offset
}

// The category slug is the query refresh/loadMore get; the chip shows sortOrder.
val AdsViewModel.currentCategorySlug get() = searchQuery

fun AdsViewModel.setCategorySlug(slug: String) {
    searchQuery.value = slug
}

fun AdsViewModel.setCategoryTitle(title: String) {
    sortOrder.value = title
}

// The bookmark result is shown as a toast.
fun showAnimatedSnackBar(context: Context, title: String, message: String, status: Boolean) {
    SessionManager(context).showShortToast(message)
}

@Composable
fun initLabel(isMandatory: Boolean, label: String) = InitLabel(isMandatory, label)
