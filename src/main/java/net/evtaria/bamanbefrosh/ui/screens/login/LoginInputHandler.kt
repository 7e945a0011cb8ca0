/*
 * Holds the inputs of several unrelated single-argument UI callbacks in two Any slots, and mode
 * selects what invoke does with its argument. The modes cover length-limited OTP entry, copying
 * text into two states, filling a lazy list with ad items, opening a tapped URL annotation, and
 * setting password visibility. The argument and both slots are cast on each call, so the creator
 * must pair each mode with matching types.
 */
package net.evtaria.bamanbefrosh.ui.screens.login

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import kotlin.jvm.internal.Ref
import net.evtaria.bamanbefrosh.data.model.GetOtp
import net.evtaria.bamanbefrosh.data.model.MyAds
import net.evtaria.bamanbefrosh.data.model.MyAdsData
import net.evtaria.bamanbefrosh.ui.screens.profile.myAds.MyAdsItemAction
import net.evtaria.bamanbefrosh.ui.screens.profile.myAds.MyAdsItemContent
import net.evtaria.bamanbefrosh.ui.screens.profile.myAds.MyAdsItemInstance

// Single-argument callback; [mode] selects which captured values are used and how.
class LoginInputHandler(
    private val mode: Int,
    private val field1: Any,
    private val field2: Any
) : (Any) -> Unit {

    /**
     * This is a shortcut for mode 2; the argument order is swapped, so text lands in field1 and
     * number in field2.
     */
    constructor(number: MutableState<String>, text: MutableState<String>) : this(
        mode = 2,
        field1 = text,
        field2 = number
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any) {
        val event = p1
        when (mode) {
            0 -> {
                val otp = field1 as GetOtp
                val number = field2 as MutableState<String>
                val event = event as String

                // Only accept input up to the expected OTP length
                if (event.length <= otp.otpLength?.toInt()!!) {
                    // otpLength must be non-null because of the !!. With a length of 5, "1234" is
                    // stored, while "123456" is ignored and the previous value stays.
                    number.value = event
                }
            }

            1 -> {
                // The Ref is read on each call, so the state it holds at that moment receives the
                // text, not the one it held when the handler was built.
                val number =
                    (field1 as Ref.ObjectRef<MutableState<String>>).element
                val text = field2 as MutableState<String>
                val event = event as String
                number.value = event
                text.value = event
            }
            2 -> {
                val text = field1 as MutableState<String>
                val number = field2 as MutableState<String>
                val event = event as String
                text.value = event
                number.value = event

            }
            3 -> {
                val it1 = field1 as State<MyAds>
                val context = field2  as Context

                val event= event as LazyListScope

                // Adds one list item per ad; an empty data list adds no items.
                val totalCount: Int = it1.value.data.size

                val myAdsData: List<MyAdsData> = it1.value.data

                val myAdsItemInstance = MyAdsItemInstance.instance
                // key is null, so items are keyed by position; the item lambda is built from the
                // same list captured here.
                event.items(
                    count = totalCount,
                    key = null,
                    contentType = MyAdsItemAction(myAdsItemInstance, myAdsData),
                    itemContent = composableLambdaInstance(-632812321, true,
                        MyAdsItemContent(context, myAdsData)) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            4 -> {
              val annotatedString = field1 as AnnotatedString
                val uriHandler = field2 as UriHandler
                val event = event as Int
                        // Looks for "URL" annotations covering the tapped offset. When none covers
                        // it, nothing is opened, and when several do, only the first is used.
                        annotatedString.getStringAnnotations("URL", event, event).firstOrNull()
                            ?.let { annotation ->
                                // Open the URL stored in annotation.item
                                uriHandler.openUri(annotation.item)

                            }


            }

            else -> {
                // Any mode not listed above, including values past 4, lands here; the local state
                // is updated before the callback is told.
                val onPassVisibilityChange = field1 as (Boolean) -> Unit
                val passwordVisible = field2 as MutableState<Boolean>
                val event1 = event as Boolean

                passwordVisible.value = event1
                onPassVisibilityChange(event1)
            }

        }
    }
}
