/*
 * Reads scroll facts from a LazyListState. Variant 1 returns the first visible index together with
 * its scroll offset. Every other variant returns whether the last visible item lies within the
 * final three positions of the list.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ScrollEndChecker implements Function0 {
    public final int variant;
    public final LazyListState listState;

    public ScrollEndChecker(LazyListState lazyListState, int variant) {
        this.variant = variant;
        this.listState = lazyListState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean z;
        int i = this.variant;
        LazyListState lazyListState = this.listState;
        switch (i) {
            case 0:
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) CollectionsKt.lastOrNull(lazyListState.getLayoutInfo().getVisibleItemsInfo());
                int totalItemsCount = lazyListState.getLayoutInfo().getTotalItemsCount();
                // True when the last visible index is at least the total minus 3. With 20 items,
                // an index of 17 or higher qualifies. No visible items gives false, and with three
                // or fewer items any visible item passes.
                z = lazyListItemInfo != null && lazyListItemInfo.getIndex() >= totalItemsCount + -3;
                break;
            case 1:
                // Returned as a Kotlin Pair, with the index first and the offset second.
                return TuplesKt.to(Integer.valueOf(lazyListState.getFirstVisibleItemIndex()), Integer.valueOf(lazyListState.getFirstVisibleItemScrollOffset()));
            default:
                LazyListItemInfo lazyListItemInfo2 = (LazyListItemInfo) CollectionsKt.lastOrNull(lazyListState.getLayoutInfo().getVisibleItemsInfo());
                int totalItemsCount2 = lazyListState.getLayoutInfo().getTotalItemsCount();
                z = lazyListItemInfo2 != null && lazyListItemInfo2.getIndex() >= totalItemsCount2 + -3;
                break;
        }
        return Boolean.valueOf(z);
    }
}
