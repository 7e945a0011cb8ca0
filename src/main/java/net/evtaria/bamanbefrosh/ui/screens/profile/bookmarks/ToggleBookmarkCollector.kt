/*
 * Writes each toggle Resource into _toggleResource; since a StateFlow keeps only the latest value,
 * fast successive values may be conflated.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks

import kotlinx.coroutines.flow.FlowCollector
import net.evtaria.bamanbefrosh.utlis.Resource

class ToggleBookmarkCollector(private val viewModel: BookmarkedAllAuctionsViewModel) :
    FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        viewModel._toggleResource.value = value
    }
}
