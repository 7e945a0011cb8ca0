/*
 * Draws a prompt as a lazy-list item: a full-width box padded by 16 dp centres a column holding a
 * red small-typography message and, 8 dp below it, a white bordered label. Both texts come from
 * string resources through the given context. Tapping the label builds an AdsClickAction from the
 * overlay state, view model, premium-only state and navigation controller, then invokes it. What
 * the tap changes is left entirely to that action and the states it receives.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile.transactions

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.screens.ads.AdsClickAction

internal object TransactionsLoginPrompt {
    @Composable
    fun render(
        scope: LazyItemScope,
        context: Context,
        overlayState: MutableState<Boolean>,
        viewModel: TransactionsViewModel,
        premiumOnlyState: MutableState<String>,
        navController: NavHostController
    ) {
        with(scope) {
            Box(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .padding(16.dp),
                contentAlignment = Alignment.Companion.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Resolved with context.getString rather than a composable resource lookup, so
                    // the text follows whatever configuration that context holds.
                    Text(
                        text = context.getString(R.string.premium_login_prompt),
                        color = Color.Companion.Red,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Modifier order matters here: clickable comes first so the tap area spans the
                    // border and the padding. Border precedes padding, so the 8 dp primary-colour
                    // border surrounds the 16 by 8 dp inner padding instead of touching the text.
                    Text(
                        text = context.getString(R.string.premium_login_prompt_button),
                        modifier = Modifier
                            .clickable(
                                onClick = {
                                    AdsClickAction(
                                        overlayState,
                                        viewModel,
                                        premiumOnlyState,
                                        navController
                                    ).invoke()
                                }
                            )
                            .border(
                                width = 8.dp,
                                color = MaterialTheme.colorScheme.primary,
                            )
                            .padding(horizontal = 16.dp, vertical = 8.dp)
                        ,
                        color = Color.Companion.White,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}
