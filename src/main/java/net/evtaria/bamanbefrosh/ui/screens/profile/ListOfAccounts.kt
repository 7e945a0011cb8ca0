/*
 * Builds the profile's account menu: four rows that open the address book, wishlist, orders and
 * payments screens, and a logout button. Logout goes through two paths that share state. A tap on
 * the button opens LogoutModalBottomSheet, and its confirm action runs LogoutClickHandler, which
 * is given this screen's loading and no-internet state holders. Separately, the composable watches
 * the view model's logout result and reacts to each status. On success it wipes local session data
 * and returns to login. On error it shows either the no-internet sheet or a toast.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.navigation.NavHostController
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.utlis.Status
import net.evtaria.bamanbefrosh.widget.NoInternetBottomSheet

/**
 * Reads its result from viewModel.logout and opens other screens through navController; the same
 * viewModel is also handed to LogoutClickHandler, so the request that handler starts reports back
 * through the flow observed below.
 */
@Composable
fun ListOfAccounts(navController: NavHostController, viewModel: ProfileViewModel) {
    val context = LocalContext.current
    // True only while the logout confirmation sheet is on screen; the button sets it and the
    // sheet's dismiss callback clears it.
    val showLogoutSheet = remember { mutableStateOf(false) }
    // Swaps the logout label for a spinner while true. The same state object is passed to
    // LogoutClickHandler as isLoggingOut, so whatever that handler writes appears on the button,
    // and the effect below writes false again once a result arrives.
    val isLoading = remember { mutableStateOf(false) }
    // Observed as Compose state, so each new value the view model emits recomposes this screen and
    // may restart the effect keyed on its status.
    val result = viewModel.logout.collectAsState()

    // Shared with LogoutClickHandler and set by the ERROR branch below; while true, the
    // no-internet sheet is composed.
    var showNoInternetSheet = remember { mutableStateOf(false) }

    // Both callbacks only hide the sheet, so either way of closing it leaves the user on this
    // screen with no retry started here.
    if (showNoInternetSheet.value) {
        NoInternetBottomSheet(
            context,
            { showNoInternetSheet.value = false },
            { showNoInternetSheet.value = false },
            false
        )
    }

    // React to each change of the logout request status
    LaunchedEffect(result.value.status) {
        // The effect also runs once on first composition with whatever status the flow holds then.
        // Because it is keyed on the status alone, two errors in a row with different messages do
        // not restart it, and only the first message is handled.
        when (result.value.status) {
            Status.SUCCESS -> {
                isLoading.value = false
                // Clears every key in the user manager's preferences, not just the login token,
                // before leaving the screen.
                viewModel.userManager.prefs.edit { clear() }

                // Replaces the crash-report user id with a fixed marker, so crashes logged after
                // this point are not tied to the old account.
                Firebase.crashlytics.setUserId("logged_out")
                SessionManager(context).signOut()
                // Back to login, with nothing of the old session left on the back stack.
                navController.navigate("login") { popUpTo(navController.graph.id) { inclusive = true } }
            }

            Status.ERROR -> {
                isLoading.value = false
                // A null message becomes an empty string, which matches neither keyword and so
                // ends up in the toast branch.
                val resultString = result.value.message ?: ""
                // The match is case-sensitive and works on substrings. For example, "connect
                // failed" opens the no-internet sheet, while "Timeout" with a capital T falls
                // through to the toast.
                if (resultString.contains("timeout") || resultString.contains("failed")) {
                    showNoInternetSheet.value = true
                } else {
                    // Shows the server or exception message as it is, with no translation or
                    // mapping.
                    SessionManager(context).showShortToast(resultString)
                }

            }
            Status.LOADING -> {
                isLoading.value = false
            }

        }
    }

    bamanbefroshTheme(false) {

        // The transparent background and the outer padding (16dp at the sides and bottom) inset
        // the card, so its rounded corners and shadow stay clear of the screen edges.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color(0x00000000))
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            shape = RoundedCornerShape(8.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {


                // Each menu row has the same layout: chevron, a weighted spacer, the label, and a
                // leading icon. The weighted Spacer takes up the leftover width, which pushes the
                // label and its icon to the far end, away from the chevron.
                Row(
                    modifier = Modifier
                        .clickable(
                            onClick = {
                                navigateTo(navController, Screens.AddressBook.route)
                            },
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    Icon(
                        painter = painterResource(id = R.drawable.ic_left_arrow),
                        contentDescription = "Chevron Icon",
                        tint = MaterialTheme.colorScheme.onBackground
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    Text(
                        text = context.getString(R.string.address_book),
                        modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodySmall
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.ic_trip_address),
                        contentDescription = "Bookmark Icon",
                        modifier = Modifier.padding(start = 8.dp),
                        tint = MaterialTheme.colorScheme.onBackground
                    )


                }

                // Same layout as the address book row; it adds 16dp of top spacing and opens the
                // wishlist route.
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .clickable(
                            onClick = {
                                navigateTo(navController, Screens.WishList.route)
                            },
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Icon(
                        painter = painterResource(id = R.drawable.ic_left_arrow),
                        contentDescription = "Chevron Icon",
                        tint = MaterialTheme.colorScheme.onBackground
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    Text(
                        text = context.getString(R.string.wishlist),
                        modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodySmall
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.ic_trip_address),
                        contentDescription = "Bookmark Icon",
                        modifier = Modifier.padding(start = 8.dp),
                        tint = MaterialTheme.colorScheme.onBackground
                    )


                }

                // Same layout again; it opens the orders route.
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .clickable(
                            onClick = {
                                navigateTo(navController, Screens.MyOrders.route)
                            },
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Icon(
                        painter = painterResource(id = R.drawable.ic_left_arrow),
                        contentDescription = "Chevron Icon",
                        tint = MaterialTheme.colorScheme.onBackground
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    Text(
                        text = context.getString(R.string.my_orders),
                        modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodySmall
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.ic_my_orders),
                        contentDescription = "Orders Icon",
                        modifier = Modifier.padding(start = 8.dp),
                        tint = MaterialTheme.colorScheme.onBackground
                    )


                }

                // The last row also carries 16dp of bottom padding, which leaves space before the
                // divider below it.
                Row(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 16.dp)
                        .clickable(
                            onClick = {
                                navigateTo(navController, Screens.Payments.route)
                            },
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Icon(
                        painter = painterResource(id = R.drawable.ic_left_arrow),
                        contentDescription = "Chevron Icon",
                        tint = MaterialTheme.colorScheme.onBackground
                    )

                    Spacer(modifier = Modifier.weight(1f))

                    Text(
                        text = context.getString(R.string.trip_payment),
                        modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodySmall
                    )

                    Icon(
                        painter = painterResource(id = R.drawable.ic_payments),
                        contentDescription = "Receipt Icon",
                        modifier = Modifier.padding(start = 8.dp),
                        tint = MaterialTheme.colorScheme.onBackground
                    )


                }

                // A 2dp strip in the surface colour separates the navigation rows from logout. The
                // padding comes after the height, so it does not make the strip any taller.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(2.dp)
                        .background(MaterialTheme.colorScheme.surface)
                        .padding(vertical = 8.dp)
                )

                // The click only opens the confirmation sheet, and no logout request starts here.
                // The padding sits inside the fixed 88dp height, so the visible button is 88 − 16
                // − 14 = 58dp tall.
                OutlinedButton(
                    onClick = { showLogoutSheet.value = true },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(88.dp)
                        .padding(top = 16.dp, bottom = 14.dp),
                    shape = RoundedCornerShape(8.dp),
                    border = BorderStroke(2.dp, MaterialTheme.colorScheme.error),
                ) {
                    // While loading, the spinner replaces the label and icon. The button stays
                    // clickable, so a tap can open the sheet again.
                    if (isLoading.value) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = MaterialTheme.colorScheme.error,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                context.getString(R.string.logout),
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodyMedium
                            )

                            Icon(
                                painter = painterResource(id = R.drawable.ic_cancel),
                                contentDescription = "Cancel Icon",
                                modifier = Modifier.padding(start = 4.dp),
                                tint = MaterialTheme.colorScheme.error
                            )
                        }
                    }
                }

            }
        }

        // The sheet is drawn inside the theme block, so it uses the same colour scheme as the
        // card.
        if (showLogoutSheet.value) {
            // The handler is built fresh on each confirm tap and run at once. It gets the shared
            // state holders, so its effects show up in this composable's spinner and no-internet
            // sheet.
            LogoutModalBottomSheet(
                onDismiss = { showLogoutSheet.value = false },
                onLogoutClicked = { LogoutClickHandler(
                    context = context,
                    showNoInternetSheet = showNoInternetSheet,
                    isLoggingOut = isLoading,
                    profileViewModel = viewModel,
                    navController = navController,
                ).invoke() }
            )
        }
    }
}
