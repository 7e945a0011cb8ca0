/*
 * Builds the account tab: a scaffold with a white toolbar over a scrollable grey column holding
 * the user card, wallet info and account list. The user card starts from whatever the global
 * G.user holds. Each time ProfileViewModel's user state switches to SUCCESS, it writes the fetched
 * user back into G.user and refreshes its name and avatar state. A back-stack observer on the
 * "actionKey" saved-state entry hands results to LoginResultHandler, and tapping the avatar opens
 * account_screen. The referral chip copies the code to the clipboard and confirms with a toast.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.ui.screens.AppToolbar
import net.evtaria.bamanbefrosh.ui.theme.bamanbefroshTheme
import net.evtaria.bamanbefrosh.utlis.Status

/**
 * The single ProfileViewModel obtained here is passed to both UserInfoSection and ListOfAccounts,
 * so both sections read the same user state.
 */
@Composable
fun ProfileScreen(navController: NavHostController, viewModel: ProfileViewModel = hiltViewModel()) {
    val context = LocalContext.current
    bamanbefroshTheme(false) {
        Scaffold(
            topBar = {
                AppToolbar(
                    title = ContextCompat.getString(context, R.string.account),
                    showBackButton = false,
                    backgroundColor = Color.White
                )
            },
            content = { paddingValues ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFF0F0F0))
                        .padding(paddingValues),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The Box pads by the scaffold's insets so content starts below the toolbar.
                    // The column scrolls because the three stacked sections can exceed the screen
                    // height.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(
                                state = rememberScrollState()
                            ),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Sections are stacked top to bottom in this order; WalletInfo receives
                        // only the nav controller.
                        UserInfoSection(navController, viewModel)
                        WalletInfo(navController = navController)
                        ListOfAccounts(navController, viewModel)
                    }
                }
            },
        )
    }
}

/**
 * Draws the user card from two local states seeded from G.user and refreshed from the view model.
 * It also wires the saved-state observer and the avatar tap that opens account_screen.
 */
@Composable
fun UserInfoSection(navController: NavHostController, viewModel: ProfileViewModel) {
    // Set only by the avatar tap; while it is true, the navigate block at the end runs on each
    // composition of this theme scope.
    val showLoginDialog= remember { mutableStateOf(false) }
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // Null when there is no current back-stack entry; the DisposableEffect then registers nothing.
    val savedStateHandle = navController.currentBackStackEntry?.savedStateHandle
    val lifecycleOwner = LocalLifecycleOwner.current
    // Each emission recomposes this function, but the LaunchedEffect body runs only when the
    // status value itself changes.
    val user = viewModel.user.collectAsState()
    // Seeded once at first composition; later changes to G.user reach it only through the SUCCESS
    // branch below. Example: with G.user null, it starts as the user_name string resource.
    var userName  = remember {
        mutableStateOf (
            if (G.user?.fullName != null)
                G.user?.fullName!!
            else ContextCompat.getString(context, R.string.user_name)
                )
    }
    // May hold null when G.user or its avatar is missing, which leaves the request with no data to
    // load.
    var profileUrl = remember {
        mutableStateOf(
            G.user?.avatar?.url
        )
    }
    // The request is rebuilt from profileUrl on every composition, so assigning profileUrl.value
    // after a fetch makes the painter load the new image.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(LocalContext.current)
            .data(data = profileUrl.value)
            .apply(block = fun ImageRequest.Builder.() {
                // Coil takes this size in pixels, while the Image below is sized 90.dp. The same
                // logo drawable covers both loading and failure.
                size(90)
                placeholder(R.drawable.logo_no)
                error(R.drawable.logo_no)
            }).build()
    )

    // Keyed on status alone. A new user object arriving while status stays SUCCESS does not rerun
    // this block, so G.user and the local states keep the earlier data.
    LaunchedEffect (user.value.status) {
        when (user.value.status) {
            Status.SUCCESS -> {
                // Writes the fetched data into G.user before updating local state. The referral
                // and phone texts read G.user directly and pick up the new data on their next
                // recomposition. A null fullName falls back to the user_name resource.
                G.user = user.value.data
                profileUrl.value =  G.user?.avatar?.url
                userName.value = G.user?.fullName
                    ?: ContextCompat.getString(context, R.string.user_name)
            }
            // Error and loading leave the last shown name and avatar untouched.
            Status.ERROR -> {

            }
            Status.LOADING -> {

            }
        }

    }



    // Registers one observer per back-stack handle. It reacts to values written under "actionKey"
    // in this entry's saved state. Observation is bound to lifecycleOwner and is removed when
    // this section leaves composition.
    DisposableEffect(savedStateHandle, lifecycleOwner) {
        // With no back-stack entry there is nothing to observe, so an empty disposal is returned.
        if (savedStateHandle == null) return@DisposableEffect onDispose {}
        val liveData = savedStateHandle.getLiveData<Boolean?>("actionKey")
        val observer = LoginResultHandler(
            profileViewModel = viewModel,
            navController = navController,
            savedStateHandle = savedStateHandle
        )
        liveData.observe(lifecycleOwner, observer)
        onDispose { liveData.removeObserver(observer) }
    }

    bamanbefroshTheme(false) {
        val shape = RoundedCornerShape(8.dp)
        // Padding comes after background, so it acts as an outer margin: 16.dp at the sides, 24.dp
        // on top and none below.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color(0))
                .padding(16.dp, 24.dp, 16.dp, 0.dp),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 4.dp
            ),
            shape = shape,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .background(Color.White)
            ) {
                Column(
                    modifier = Modifier.padding(8.dp,0.dp,0.dp,0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "کد دعوت شما",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelSmall,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                    // IntrinsicSize.Min sizes the chip to its content's minimum width, and the
                    // code text's weight fills what is left beside the paste icon. The whole chip
                    // is the click target for copying.
                    Row(modifier = Modifier
                        .width(IntrinsicSize.Min)
                        .background(
                            Color(0xFFE3F2FD),
                            RoundedCornerShape(12.dp)
                        )
                        .padding(4.dp)
                        .clickable(
                            onClick = {
                                clipboardManager.setText(
                                    AnnotatedString(
                                        G.user?.referralCode ?: "نامشخص"
                                    )
                                )
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.referral_copied),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        ),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // G.user is read as a plain field, not Compose state, so this text and the
                        // copied value change only when their scope recomposes. With no user or no
                        // code, both show the same fallback text.
                        Text(
                            text = G.user?.referralCode ?: "نامشخص",
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelLarge,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.weight(1f)
                        )
                        Image(
                            painter = painterResource(
                                id =
                                R.drawable.paste_icon
                            ),
                            contentDescription = "Copy",
                            Modifier
                                .padding(4.dp, 0.dp, 0.dp, 0.dp)

                        )

                    }
                }
                // Takes all width not used by the referral column and the avatar; its texts align
                // to the end edge.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = userName.value,
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.labelMedium,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.align(Alignment.End)
                    )
                    // Padding on an empty Spacer gives a 4.dp vertical gap between the name and
                    // the phone.
                    Spacer(modifier = Modifier.padding(bottom = 4.dp))
                    Text(
                        text =G.user?.phone?: "نامشخص",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.labelSmall,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .align(Alignment.End)
                           )
                }
                // Padding sits inside the 90.dp size and before clip, so the rounded corners apply
                // to the inset image area. The tap target covers the clipped area only.
                Image(
                    painter,
                    contentDescription = null,
                    Modifier
                        .testTag("profile_avatar")
                        .size(90.dp)
                        .padding(16.dp, 12.dp, 12.dp, 12.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(
                            onClick = {
                                    showLoginDialog.value = true
                                      },

                            ),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // launchSingleTop keeps repeated navigate calls from stacking extra account_screen entries
        // while that destination is already on top.
        if (showLoginDialog.value) {
            navController.navigate("account_screen") {
                launchSingleTop = true
            }
        }
    }
}
