/*
 * Stores typed search text; blank input resets only an empty query.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

fun searchTextUpdater(it: String, viewModel: AdsViewModel) {
    if (it.isNotBlank()) {
        viewModel.searchQuery.value = it
    } else {
        // A blank entry leaves a non-empty query unchanged.
        if (viewModel.searchQuery.value == "") {
            // Query and sort order get the same fixed value.
            viewModel.searchQuery.value = "\u0627\u0645\u0644\u0627\u06a9"
            viewModel.sortOrder.value = "\u0627\u0645\u0644\u0627\u06a9"
        }
    }
}
