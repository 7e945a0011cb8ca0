/*
 * Forwards each Resource emitted by the bookmarked-auctions load into _bookmarkedResource, so
 * bookmarkedResourceFlow observers see the latest one.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks

import kotlinx.coroutines.flow.FlowCollector
import net.evtaria.bamanbefrosh.utlis.Resource

class LoadBookmarkedAuctionsCollector(private val viewModel: BookmarkedAllAuctionsViewModel) :
    FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        viewModel._bookmarkedResource.value = value
    }

}
