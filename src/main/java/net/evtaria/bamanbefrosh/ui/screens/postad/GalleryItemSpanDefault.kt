/*
 * Gives every grid item a one-cell span regardless of its index; arguments of other types make the
 * casts throw.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class GalleryItemSpanDefault : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?): Any {
        scope as LazyGridItemSpanScope
        (index as Number).toInt()
        return GridItemSpan(1)
    }
}
