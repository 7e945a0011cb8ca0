/*
 * Sets one MutableState<Any?>, with the behaviour chosen by id. Most ids store the input string as
 * it is. Others skip an empty string or zero, toggle or copy a Boolean, or reformat an amount with
 * thousands separators. Id 2 instead reads a CarPrice from the state and adds one price row per
 * entry to the LazyListScope passed as input. Any id not listed stores 2.0f.
 */
package net.evtaria.bamanbefrosh.ui.screens.ads

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.evtaria.bamanbefrosh.data.model.CarPrice
import net.evtaria.bamanbefrosh.utlis.Utility

class StateSetterLambda(val state: MutableState<Any?>, val classId: Int) : (Any?) -> Unit {
    public override fun invoke(input: Any?) {
        when (classId) {
            0 -> state.value = input as String
            1 -> state.value = input as String
            2 -> {
                // The state must hold a CarPrice or the cast throws; orEmpty turns a null data
                // list into an empty one, which adds no rows.
                val d = (state.value as CarPrice).data.orEmpty()
                (input as LazyListScope).items(d) { item ->
                    Column(Modifier.fillMaxWidth()) {
                        // ردیف خودرو
                        Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
                            // نام خودرو
                            Column(Modifier.wrapContentWidth().fillMaxHeight()) {
                                // weight(1f) fills the height set by the outer fillMaxHeight, and
                                // wrapContentHeight centres the title vertically within it.
                                Column(
                                    Modifier.wrapContentHeight(align = Alignment.CenterVertically).fillMaxWidth().weight(1.0f)
                                ) {
                                    Text(item.title ?: "", fontSize = 18.sp, fontWeight = FontWeight.Black)
                                }
                            }
                            // This weighted spacer takes the free width and pushes the price block
                            // to the far end of the row.
                            Spacer(Modifier.weight(1.0f))
                            Column {
                                Row {
                                    // Equal weights of 2 split the width evenly between the two
                                    // price columns in each row.
                                    Column(Modifier.wrapContentWidth().weight(2.0f)) {
                                        Text("نرخ روز", fontWeight = FontWeight.Bold)
                                        Spacer(Modifier.height(12.dp))
                                        Text("${item.price} تومان", fontSize = 14.sp, fontWeight = FontWeight.Medium, color = Color.DarkGray)
                                    }
                                    Spacer(Modifier.width(12.dp))
                                    Column(Modifier.wrapContentWidth().weight(2.0f)) {
                                        Text("پیش فروش", fontWeight = FontWeight.Bold)
                                        Spacer(Modifier.height(12.dp))
                                        Text("${item.price} تومان", fontSize = 14.sp, fontWeight = FontWeight.Medium, color = Color.DarkGray)
                                    }
                                }
                                Spacer(Modifier.height(12.dp))
                                Row {
                                    Column(Modifier.wrapContentWidth().weight(2.0f)) {
                                        Text("قیمت کارخانه", fontWeight = FontWeight.Bold)
                                        Spacer(Modifier.height(12.dp))
                                        Text("${item.price} تومان", fontSize = 14.sp, fontWeight = FontWeight.Medium, color = Color.DarkGray)
                                    }
                                    Spacer(Modifier.width(12.dp))
                                    Column(Modifier.wrapContentWidth().weight(2.0f)) {
                                        Text("قیمت فروش", fontWeight = FontWeight.Bold)
                                        Spacer(Modifier.height(12.dp))
                                        Text("${item.price} تومان", fontSize = 14.sp, fontWeight = FontWeight.Medium, color = Color.DarkGray)
                                    }
                                }
                            }
                        }
                        // خط جداکننده
                        HorizontalDivider(Modifier.padding(horizontal = 16.dp), color = Color.LightGray)
                    }
                }
            }
            3 -> state.value = input as String
            4 -> state.value = input as String
            5 -> state.value = input as String
            // The cast throws unless the input is a Boolean, and the state then takes that same
            // value.
            6 -> if (input as Boolean) state.value = true else state.value = false
            7 -> state.value = input as String
            8 -> state.value = input as String
            9 -> { val s = input as String; state.value = s; state.value = s }
            // An empty string is ignored, so the previous value stays in place.
            10 -> { val s = input as String; if (s != "") state.value = s }
            // Zero is ignored; for example, input 0 keeps the old value, while 5 stores 5.
            11 -> { val number = input as Int; if (number != 0) state.value = number }
            // The input is not read here, and the state must already hold a Boolean for the toggle
            // to work.
            12 -> state.value = !(state.value as Boolean)
            13 -> state.value = input as String
            14 -> { val s = input as String; if (s != "") state.value = s }
            15 -> state.value = input as String
            16 -> state.value = input as String
            17 -> state.value = input as String
            18 -> {
                val raw = input as String
                // Commas are stripped first, so a value that is already formatted, such as
                // "1,200", parses as 1200.
                val s = raw.replace(",", "")
                // Empty input clears the field.
                if (s.isEmpty()) {
                    state.value = ""
                    return
                } else {
                    // Non-numeric text returns without a change, so the field keeps its last valid
                    // value.
                    val num = s.toDoubleOrNull() ?: return
                    // Values above one billion are rejected: "1000000001" leaves the state as it
                    // was, while "1000000000" is formatted and stored.
                    if (num > 1_000_000_000) return
                    // The comma-free string s is formatted rather than num, so the digits are
                    // passed on exactly as typed.
                    val thousands = Utility.formatThousands(s)
                    state.value = thousands
                }
            }
            19 -> state.value = input as String
            20 -> state.value = input as String
            else -> state.value = 2.0f
        }
    }
}
