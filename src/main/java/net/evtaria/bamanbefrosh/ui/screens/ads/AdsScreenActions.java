/*
 * Packs three small ads-screen actions into one Function0, chosen by variant. Variant 0 launches a
 * coroutine in the given scope that scrolls a list back to the top. Variant 1 builds a
 * LazyListState from two State values. Any other value sets a flag state to false and then runs a
 * callback.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class AdsScreenActions implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;

    public AdsScreenActions(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 1:
                // first gives the item index and second the scroll offset. For example, states
                // holding 5 and 120 start the list at item 5, scrolled 120 pixels into it.
                return new LazyListState(((Number) ((State) obj2).getValue()).intValue(), ((Number) ((State) obj).getValue()).intValue());
            default:
                final MutableState mutableState = (MutableState) obj2;
                final Function0 function0 = (Function0) obj;
                // The flag is cleared before the callback runs, so the callback already sees it as
                // false.
                mutableState.setValue(Boolean.FALSE);
                function0.invoke();
                return Unit.INSTANCE;
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj2;
                // Launches in the scope a block (scrollToTop) that scrolls the list
                // state.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) (s, c) -> ScrollToTopKt.scrollToTop((LazyListState) obj, (Continuation) c));
                return Unit.INSTANCE;
        }
    }
}
