/*
 * Supplies LazyColumn rows as a function over LazyListScope, so an instance can be passed wherever
 * a LazyListScope builder lambda is expected. All constructor values are untyped, and invoke casts
 * them according to type. The caller must pass a matching set. For 0 that is a State<Ads>, a
 * BookmarkedAllAdsViewModel and a NavHostController. For 1 it is a State<Auctions>, a
 * BookmarkedAllAuctionsViewModel and a NavHostController. Otherwise it is an ArrayList, a
 * MutableState and a Context or null. A mismatched set throws when invoke runs, not when the
 * builder is constructed.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.bookmarks

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.Ads
import net.evtaria.bamanbefrosh.data.model.Auctions
import net.evtaria.bamanbefrosh.ui.screens.home.NavigationAction
import net.evtaria.bamanbefrosh.ui.screens.provinces.ProvinceSelectionItemsDefault1
import net.evtaria.bamanbefrosh.ui.screens.provinces.ProvinceSelectionItemsDefault3
import net.evtaria.bamanbefrosh.ui.screens.provinces.ProvinceSelectionItemsDefault4

// Builds the LazyColumn content; type selects bookmarked ads (0), bookmarked auctions (1) or provinces.
class LazyListItemsBuilder(
    val listSource: Any?,
    val stateHolder: Any?,
    val navigationHost: Any?,
    val type: Int
) :
    Function1<LazyListScope, Unit> {
    /**
     * Each call emits one items block into the scope, so the whole list is rebuilt from the
     * current state every time the LazyColumn content runs.
     */
    override fun invoke(scope: LazyListScope) {
        when (type) {
            0 -> {
                // The state is read once, so the row count, the key function and the row content
                // all work on the same list snapshot.
                val adsState = this.listSource as State<Ads>
                val adsList = adsState.value.data
                val navigate : NavigationAction = NavigationAction(16)
                val formatter = BookmarkedAllAdsItemsDefault1


                // In LazyListScope.items the second argument is the key function and the third the
                // contentType function. Here both are built from the same list, so a key and a
                // type are derived per index.
                scope.items(
                    adsList.size,
                    BookmarkedAllAdsItemsDefault2(
                        navigate,
                        adsList
                    ),
                    BookmarkedAllAdsItemsDefault3(
                        formatter,
                        adsList
                    ),
                    itemContent = composableLambdaInstance(
                        -632812321, true,
                        BookmarkedAllAdsItemsDefault4(
                            adsList,
                            this.stateHolder as BookmarkedAllAdsViewModel,
                            this.navigationHost as NavHostController
                        )
                    )
                )
            }
            // Mirrors the ads branch, differing only in the types cast to, the NavigationAction
            // number and the helper objects for auctions.
            1 -> {
                val auctionsState = this.listSource as State<Auctions>
                val data = auctionsState.value.data
                val navigate : NavigationAction = NavigationAction(17)
                val formatter = BookmarkedAllAuctionsItemsDefault1


                scope.items(
                    data.size,
                    BookmarkedAllAuctionsItemsDefault2(
                        navigate,
                        data
                    ),
                    BookmarkedAllAuctionsItemsDefault3(
                        formatter,
                        data
                    ),
                    itemContent = composableLambdaInstance(
                        -632812321, true,
                        BookmarkedAllAuctionsItemsDefault4(data, this.stateHolder as BookmarkedAllAuctionsViewModel, this.navigationHost as NavHostController)
                    )
                )
            }
            else -> {
                // The star projection means element types are not checked here; the province
                // helpers receive the raw list.
                val provinces = this.listSource as ArrayList<*>
                val formatter = ProvinceSelectionItemsDefault1

                // The key is null, so rows are identified by position and a reordered list reuses
                // state by index.
                scope.items(
                    provinces.size,
                    null,
                    ProvinceSelectionItemsDefault3(
                        provinces,
                        formatter
                    ),
                    itemContent = composableLambdaInstance(
                        -632812321, true,
                        ProvinceSelectionItemsDefault4(
                            provinces,
                            this.stateHolder as MutableState<*>,
                            this.navigationHost as Context?
                        )
                    )
                )
            }
        }
    }
}
