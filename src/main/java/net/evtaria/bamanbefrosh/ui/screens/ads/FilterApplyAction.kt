/*
 * Turns the filter form's current values into an AdsFilterParams when invoked, for example as a
 * click handler. The selected type label is mapped to an API value, and numeric fields at zero or
 * below become null. The params go to onApplyFilter, and only then does onReset run.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.AdsFilterParams

// Builds filter params from the entered values, passes them on and then calls onReset
class FilterApplyAction(
    private val ctx: Context,
    private val minPrice: MutableLongState,
    private val maxPrice: MutableLongState,
    private val yearMin: MutableLongState,
    private val yearMax: MutableLongState,
    private val downPaymentMin: MutableLongState,
    private val downPaymentMax: MutableLongState,
    private val mileageMin: MutableIntState,
    private val mileageMax: MutableIntState,
    private val onApplyFilter: (AdsFilterParams) -> Unit,
    private val onReset: () -> Unit,
    private val selectedType: MutableState<String?>
) : () -> Unit {
    /**
     * selected is compared with the labels from ctx's string resources. Any other value, including
     * null, leaves the type null.
     */
    override fun invoke() {
        val selected = selectedType.value
        val typeValue = when (selected) {
            ctx.getString(R.string.exchange) -> "exchange"
            ctx.getString(R.string.selling) -> "sale"
            ctx.getString(R.string.bail) -> "abandon"
            else -> null
        }
        // takeIf turns 0 and negative values into null, so a minPrice of 0 gives null while 250000
        // stays 250000.
        val params = AdsFilterParams(
            type = typeValue,
            minPrice = minPrice.longValue.takeIf { it > 0 },
            maxPrice = maxPrice.longValue.takeIf { it > 0 },
            yearMin = yearMin.longValue.takeIf { it > 0 },
            yearMax = yearMax.longValue.takeIf { it > 0 },
            minDownPayment = downPaymentMin.longValue.takeIf { it > 0 },
            maxDownPayment = downPaymentMax.longValue.takeIf { it > 0 },
            mileageMin = mileageMin.intValue.takeIf { it > 0 },
            mileageMax = mileageMax.intValue.takeIf { it > 0 }
        )
        // The params are fully built from the state values before either callback runs. Whatever
        // onReset then does to the form cannot change what was applied.
        onApplyFilter.invoke(params)
        onReset.invoke()
    }
}
