/*
 * Copies a non-blank query into the view model's sortOrder and ignores blank queries.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

suspend fun applyQuery(query: String, viewModel: AdsViewModel) {
    if (query.isNotBlank()) {
        viewModel.sortOrder.value = query
    }
}
