/*
 * Renders the ad detail list as a full-size, light-grey LazyColumn with 16 dp padding around it
 * and 24 dp between items. The items come from an AdDetailLazyContent, built from the three shared
 * states and the nav controller, which is passed in as the column's content.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.data.model.Property
import net.evtaria.bamanbefrosh.data.model.SimilarAds

internal class AdDetailsLazyContentLambda(
    private val adsState: MutableState<SimilarAds>,
    private val selectedPropertyState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke() {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF0F0F0)),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            content = remember(navController) {
                // This is remembered with navController as the only key, so the same content
                // object is reused across recompositions. If a different state instance were
                // passed in, the old one would stay in use until navController changes.
                AdDetailLazyContent(adsState, selectedPropertyState, expandedState, navController)
            }
        )
    }
}
