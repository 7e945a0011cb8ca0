/*
 * On click, this either dials the auction's phone number or shows one of two participation dialogs
 * by setting the matching MutableState flag.
 */
package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

import android.content.Context
import androidx.compose.runtime.MutableState
import net.evtaria.bamanbefrosh.data.model.DataDetailAuctions
import net.evtaria.bamanbefrosh.utlis.Utility

class PhoneOrParticipateAction(private val price: Long, private val auction: DataDetailAuctions?,
                               private val context: Context,
                               private val showNotParticipated: MutableState<Boolean>
                               , private val showParticipated: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        // A price of zero or below leads to dialing, with spaces removed from the number.
        if (price <= 0) {
            Utility.dialNumber(context, auction?.phoneNumber?.replace(" ", "") ?: "")
        } else {
            // Only an explicit false sets showNotParticipated; a null auction or status sets
            // showParticipated.
            if (auction?.isParticipate == false) {
                showNotParticipated.value = true
            } else {
                showParticipated.value = true
            }
        }
    }
}
