/*
 * Handles one input value chosen by id, and each case casts the four untyped slots to the types it
 * needs. Id 0 applies a filter, reloads with the current search query and then closes. Id 1 parses
 * an amount field. Any other id maps a chosen trade-type label to a type key.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import java.text.DecimalFormat
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.AdsFilterParams

class AdsActionHandler(val classId: Int, val obj: Any, val obj1: Any, val obj2: Any, val obj3: Any) : (Any?) -> Unit {
    public override fun invoke(input: Any?) {
        when (classId) {
            0 -> {
                val vm = obj as AdsViewModel
                val ctx = obj1 as Context
                val navController = obj2 as NavHostController
                val onClose = obj3 as () -> Unit
                vm.applyFilter(input as AdsFilterParams)
                // The refresh runs after applyFilter so the reload sees the new filter, and
                // onClose runs only once both have been started.
                vm.refresh(ctx, navController, vm.searchQuery.value)
                onClose()
            }
            1 -> {
                val textState = obj as MutableState<String>
                val s = input as String
                // Only digits are kept, so the grouping commas from the earlier formatted value
                // are dropped; for example "1,250x" becomes "1250".
                val numeric = s.filter { it.isDigit() }
                if (numeric.isBlank()) { textState.value = ""; return }
                try {
                    val amount = numeric.toLong()
                    // Amounts above one trillion are ignored and leave both the text and the
                    // amount states unchanged.
                    if (amount > 1_000_000_000_000L) return
                    val thousands = DecimalFormat("#,###").format(amount)
                    textState.value = thousands
                    // The obj2 state is written only when obj1 equals "deposit", while the obj3
                    // state is written for every accepted amount.
                    if (obj1 == "deposit") { (obj2 as MutableState<Long>).value = amount }
                    (obj3 as MutableState<Long>).value = amount
                } catch (e: Exception) {}
            }
            else -> {
                val selected = input as String
                val typeState = obj as MutableState<String>
                val ctx = obj1 as Context
                (obj2 as MutableState<String>).value = selected
                // A label that matches neither string resource falls back to "abandon".
                var t = "abandon"
                if (selected == ctx.getString(R.string.TradeTypeExchange)) t = "exchange" else if (selected == ctx.getString(R.string.TradeTypeSell)) t = "sale"
                typeState.value = t
                // The obj3 flag is true only for the sell label.
                if (selected == ctx.getString(R.string.TradeTypeSell)) { (obj3 as MutableState<Boolean>).value = true } else { (obj3 as MutableState<Boolean>).value = false }
            }
        }
    }
}
