/*
 * Shows the wallet card on the profile screen. Tapping the card navigates to the "increase_wallet"
 * route. The card body comes from InventoryWalletCard, which is given the composition's context
 * and run inside the card's column scope.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

/** The profile's wallet card: the balance ([InventoryWalletCard]); a tap opens the top-up. */
@Composable
fun WalletInfo(navController: NavController) {
    val context = LocalContext.current
    // Navigating by a route string throws IllegalArgumentException if the graph has no destination
    // with that route.
    Card(
        onClick = { navController.navigate("increase_wallet") },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp, 16.dp, 16.dp, 16.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // InventoryWalletCard(context) returns a function that is run with the Card's ColumnScope
        // as its receiver.
        InventoryWalletCard(context)(this)
    }
}
