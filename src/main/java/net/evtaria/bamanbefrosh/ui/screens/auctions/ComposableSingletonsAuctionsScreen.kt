/*
 * Defines a top-level composable lambda that AuctionsListContent adds as its footer item. Because
 * it is a top-level value, every list build shares the same lambda instance and does not allocate
 * a new one.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Small progress indicator shown as a list footer while more auctions load
internal val itemLambda: @Composable (LazyItemScope.() -> Unit) = {
                        Box(
                            modifier = Modifier.fillMaxWidth().padding(16.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // align(Center) overrides the box's TopStart alignment. With 16dp
                            // padding on each side, the 16dp spinner sits centred in a full-width
                            // row about 48dp tall.
                            CircularProgressIndicator(
                                modifier = Modifier.size(16.dp).align(Alignment.Center),
                                color = MaterialTheme.colorScheme.primary,
                                strokeWidth = 2.dp
                            )
                        }
                    }
