/*
 * Builds the account edit screen as a callable object whose invoke draws a Scaffold with a top
 * bar, a bottom bar and a scrollable card bound to the name, city and avatar state. The card is
 * given the two sheet flags, and invoke draws the picture sheet or the province sheet while the
 * matching flag is true. A picked file is passed to viewModel.loadDataGallery after a network
 * check, and a province choice writes into both city and cityId. Every state holder comes in
 * through the constructor, so changes made here show up wherever else the caller reads them.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import coil.compose.AsyncImagePainter
import java.io.File
import net.evtaria.bamanbefrosh.ui.screens.ads.IntStateSetter
import net.evtaria.bamanbefrosh.ui.screens.ads.StateSetterLambda
import net.evtaria.bamanbefrosh.ui.screens.home.BooleanStateSetter
import net.evtaria.bamanbefrosh.ui.screens.provinces.ProvincesModalBottomSheet
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.widget.PicModalBottomSheet
import net.evtaria.bamanbefrosh.widget.PicModelBottomSheetListener

/**
 * The class keeps no state of its own: isLoading, showNoInternet, city and cityId are changed in
 * place, so the caller sees those changes through the same holders.
 */
class AccountScreenContent(
    private val navController: NavHostController,
    private val context: Context,
    private val viewModel: AccountViewModel,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val showNoInternet: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val cityId: MutableIntState,
    private val avatarId: MutableIntState,
    private val imagePainter: AsyncImagePainter,
    private val city: MutableState<String>,
    private val showPicSheet: MutableState<Boolean>,
    private val showProvinceSheet: MutableState<Boolean>
) {

    /**
     * Being composable, invoke re-runs when a state it reads changes, and reading the two sheet
     * flags here is what makes the sheets appear and disappear.
     */
    @Composable
    operator fun invoke() {
        // The bottom bar gets the name, city id, avatar id, the loading and offline flags and the
        // view model, so it works from the same holders the card and the sheets update.
        Scaffold(
            topBar = {
                AccountTopBarContent(this.context, this.navController)
            },
            bottomBar = {
                AccountBottomBarContent(this.context, this.cityId, this.avatarId, this.firstName, this.lastName, this.showNoInternet, this.isLoading, this.navController, this.viewModel)
            },
            content = {
                val columnModifier = Modifier.fillMaxSize()
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFF0F0F0))
                        .padding(it),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Without remember, the scroll position would go back to the top on every
                    // recomposition.
                    val scrollState = rememberScrollState()
                    // The Box passes the Scaffold padding on, so this scrolling column sits
                    // between the bars and scrolls when the card is taller than that space.
                    Column(
                        modifier = columnModifier
                            .fillMaxSize()
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The padding gives 16 dp at the sides, 24 dp on top and none at the
                        // bottom.
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .background(Color(0x00000000))
                                .padding(16.dp, 24.dp, 16.dp, 0.dp),
                            shape = RoundedCornerShape(8.dp),
                            elevation = CardDefaults.cardElevation(4.dp),
                            content = {
                                AccountScreenCardContent(
                                    imagePainter = imagePainter,
                                    context = context,
                                    firstName = firstName,
                                    lastName = lastName,
                                    city = city,
                                    showPicSheet = showPicSheet,
                                    showProvinceSheet = showProvinceSheet
                                )
                            }
                        )
                    }
                }
            }
        )

        // Both sheets are drawn after the Scaffold, so they appear over the screen. Each is shown
        // only while its flag is true, and its dismiss setter clears that flag.
        if (this.showPicSheet.value) {
            PicModalBottomSheet(
                onDismiss = { BooleanStateSetter(this.showPicSheet, 15).invoke() },
                listener = object : PicModelBottomSheetListener {
                    // Runs when the sheet hands back a picked file.
                    override fun onFilePicked(body: File) {
                        // This flag is set before the network check and cleared again on the
                        // offline path.
                        this@AccountScreenContent.isLoading.value = true
                        // A new SessionManager is created for each pick, only to check
                        // connectivity.
                        if (!SessionManager(this@AccountScreenContent.context).isNetworkAvailable()) {
                            this@AccountScreenContent.showNoInternet.value = true
                            this@AccountScreenContent.isLoading.value = false
                            // Returning here means the view model is never called while offline.
                            return
                        }
                        // The labelled this is needed because, inside the anonymous listener, a
                        // plain this refers to the listener object.
                        val navController = this@AccountScreenContent.navController
                        val viewModel = this@AccountScreenContent.viewModel
                        // On this path isLoading stays true, since this method does not clear it
                        // after the call.
                        viewModel.loadDataGallery(body, navController)
                    }

                    // A bitmap pick changes no state here, so only the file path leads to
                    // loadDataGallery.
                    override fun onBitmapPicked(bitmap: Bitmap) {}
                }
            )
        }

        if (this.showProvinceSheet.value) {
            // The arguments are positional: navController, the dismiss callback, then one callback
            // writing the choice into city and another writing it into cityId, so the text and the
            // id are set by separate calls.
            ProvincesModalBottomSheet(
                this.navController,
                { BooleanStateSetter(this.showProvinceSheet, 16).invoke() },
                { StateSetterLambda(this.city as MutableState<Any?>, 14).invoke(it) },
                { IntStateSetter(this.cityId, 2).invoke(it) }
            )
        }
    }

}
