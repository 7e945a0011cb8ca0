/*
 * Runs one of two network-gated requests on click: a reload of the auction detail for a String
 * query, or a bookmark toggle for a DataDetailAuctions slug. The shared state flag tracks being
 * offline; action 0 clears it and retries, while the other actions raise it when offline.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import java.io.Serializable
import net.evtaria.bamanbefrosh.data.model.DataDetailAuctions
import net.evtaria.bamanbefrosh.utlis.SessionManager

// Click handler of the auction detail screen; actionType picks which action runs.
class AuctionActionHandler(private val context: Context, private val state: MutableState<Boolean>
                           , private val viewModel: AuctionsDetailViewModel,private val item:Serializable?, private val navController: NavHostController,private  val actionType: Int)
    : () -> Unit {

    /**
     * Builds the retry handler (action 0); state and context come in swapped order compared with
     * the primary constructor.
     */
    constructor(state: MutableState<Boolean>, context: Context, viewModel: AuctionsDetailViewModel, item: String?, navController: NavHostController)
            : this(context, state, viewModel, item, navController, 0)

    override fun invoke() {
        when (actionType) {
            0 -> {

                // Cleared before the network check, so the flag stays down even when the retry is
                // skipped.
                state.value = false

                // item must be a String or null, or the cast throws; the !! below also needs it
                // non-null when online.
                val queryType = item as String?
                if (SessionManager(context).isNetworkAvailable()) {
                    viewModel.loadDataDetailAuctions(navController, queryType!!)
                }
            }
            1 -> {

                val queryType = item as String?
                if (!SessionManager(context).isNetworkAvailable()) {

                    state.value = true

                } else {
                    viewModel.loadDataDetailAuctions(navController, queryType!!)
                }
            }
            else -> {

                // Every actionType other than 0 and 1 lands here.
                val queryType = item as DataDetailAuctions?
                if (!SessionManager(context).isNetworkAvailable()) {

                    state.value = true

                } else {

                    // A null item or slug reaches toggleBookmark as the text "null", because
                    // toString on null yields that.
                    viewModel.toggleBookmark(navController, queryType?.slug.toString())
                }

            }
        }
    }
}
