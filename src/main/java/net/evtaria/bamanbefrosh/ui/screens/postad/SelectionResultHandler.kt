/*
 * Turns a text picked from a menu into a stored value. The picked text always goes to
 * selectedState, while valueState gets a value chosen by contextType. Type 0 stores a Boolean for
 * negotiable, type 1 an archive status code, and any other type an income or expense code.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import android.content.Context
import androidx.compose.runtime.MutableState
import net.evtaria.bamanbefrosh.R

internal class SelectionResultHandler(
    private val contextType: Int,
    private val context: Context,
    private val valueState: MutableState<Any?>,
    private val selectedState: MutableState<Any?>,
) : (String) -> Unit {
    override fun invoke(selectedValue: String) {
        when (contextType) {
            0 -> {
                selectedState.value = selectedValue
                valueState.value = selectedValue == context.getString(R.string.submenu_negotiable)
            }
            1 -> {
                selectedState.value = selectedValue
                // Matching is done against the current resource strings, so picking the
                // active-status title stores "approved", and any text outside the listed titles
                // stores an empty string.
                valueState.value = when (selectedValue) {
                    context.getString(R.string.archive_status_title_all) -> "neutral"
                    context.getString(R.string.archive_status_title_active) -> "approved"
                    context.getString(R.string.archive_status_title_inactive) -> "review"
                    context.getString(R.string.archive_status_title_reject) -> "rejected"
                    context.getString(R.string.archive_status_title_payed) -> "payed"
                    else -> ""
                }
            }
            else -> {
                selectedState.value = selectedValue
                valueState.value = when (selectedValue) {
                    context.getString(R.string.income) -> "income"
                    context.getString(R.string.expense) -> "expense"
                    else -> ""
                }
            }
        }
    }
}
