/*
 * Runs one of four home-screen launch actions, picked by a case index and driven through a single
 * invoke. Each constructor packs its arguments into the same untyped slots (data, state,
 * viewModel, navController), and invoke casts them back to the types its case expects. Cases 0 to
 * 2 check the network before asking HomeViewModel to load data. Case 3, and any index above 2,
 * writes the selected ad into the given states.
 */
package net.evtaria.bamanbefrosh.ui.screens.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.data.model.DataAds
import net.evtaria.bamanbefrosh.utlis.SessionManager

// Cases 0-2 reload home data when the session check passes, otherwise set the state flag; case 3 selects an ad.
class HomeLaunchAction private constructor(
    private val caseIndex: Int,
    private val data: Any?,
    private val state: MutableState<*>,
    private val viewModel: Any?,
    private val navController: Any?
) : () -> Unit {

    /**
     * Used for the reload cases: context goes into data, the model into viewModel and the
     * controller into navController. The caller passes caseIndex 0, 1 or 2.
     */
    constructor(
        context: Context,
        state: MutableState<*>,
        model: HomeViewModel,
        controller: NavHostController,
        caseIndex: Int
    ) : this(caseIndex, context, state, model, controller)

    /**
     * Fixes caseIndex to 3. The int state rides in the viewModel slot and the flag in the
     * navController slot, and invoke reads them back from those slots.
     */
    constructor(
        ads: DataAds,
        intState: MutableIntState,
        state: MutableState<*>,
        flag: MutableState<*>
    ) : this(3, ads, state, intState, flag)

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val context = data as Context
                val model = viewModel as HomeViewModel
                val controller = navController as NavHostController
                // When SessionManager reports a network, banners load for the current user's city.
                // cityId is null if G.user or its city is null, and it is passed on as null.
                if (SessionManager(context).isNetworkAvailable()) {
                    val cityId = G.user?.city?.id
                    model.loadDataBanners(cityId, controller)
                } else {
                    (state as MutableState<Boolean>).value = true
                }
            }

            1 -> {
                val context = data as Context
                val model = viewModel as HomeViewModel
                val controller = navController as NavHostController
                if (SessionManager(context).isNetworkAvailable()) {
                    model.loadDataAssetPrice(controller)
                } else {
                    (state as MutableState<Boolean>).value = true
                }
            }

            2 -> {
                val context = data as Context
                val model = viewModel as HomeViewModel
                val controller = navController as NavHostController
                if (SessionManager(context).isNetworkAvailable()) {
                    model.loadDataBrands(controller)
                } else {
                    (state as MutableState<Boolean>).value = true
                }
            }

            else -> {
                val dataAds = data as DataAds
                val intState = viewModel as MutableIntState
                val flag = navController as MutableState<*>
                // A null id is stored as 0. slug goes through toString, so a null slug becomes the
                // text "null". The flag is set last, after the id and slug are in place.
                intState.intValue = dataAds.id ?: 0
                (state as MutableState<String>).value = dataAds.slug.toString()
                (flag as MutableState<Boolean>).value = true
            }
        }
    }
}
