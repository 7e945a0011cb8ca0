/*
 * Builds a scrollable login form in Jetpack Compose whose editable values and flags all live in
 * MutableState holders supplied by the caller. Typing, error display and mode switching all work
 * by writing to those shared holders and letting recomposition redraw the form. An instance is
 * used by calling it like a function with the surrounding scaffold's padding. It renders a logo,
 * title, description, the phone field and its error line, and a terms checkbox, then either a
 * change-number row or an OTP field, chosen by showOtpMode. The class only reads the two error
 * states; nothing in it assigns them, so the caller is responsible for setting and clearing them.
 */
package net.evtaria.bamanbefrosh.ui.screens.login

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.CustomTextWithLinkHelper

// Main login content column
class LoginScreenContent(
    private val context: Context,
    private val phoneState: MutableState<String>,
    private val phoneErrorState: MutableState<String?>,
    private val otpState: MutableState<String>,
    private val otpErrorState: MutableState<String?>,
    private val linkClickedState: MutableState<Boolean>,
    private val showOtpMode: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Remembered so the scroll position survives the recompositions caused by every keystroke
        // or state change; a plain ScrollState would snap back to the top each time.
        val scrollState = rememberScrollState()
        // Modifier order decides what gets coloured. The grey background covers the scrolled area.
        // The 16dp horizontal and 24dp vertical padding then leaves a grey margin around the white
        // rounded card. The final 16dp padding insets the content inside that card. Moving a
        // background after its padding would change which area is painted.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(scrollState)
                .background(Color(0xFFF0F0F0))
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Logo
            Image(
                painter = painterResource(id = R.drawable.app_logo_raw),
                contentDescription = "App Logo",
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .size(128.dp)
                    .align(Alignment.End)
            )

            // Title
            Text(
                text = ContextCompat.getString(context,R.string.login_title),
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .align(Alignment.End),
                color = MaterialTheme.colorScheme.onBackground,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium
            )

            // Description
            Text(
                text = ContextCompat.getString(context,R.string.login_description),
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .align(Alignment.End),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.bodySmall
            )

            // Input label
            Text(
                text = ContextCompat.getString(context,R.string.phone_place_holder),
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .align(Alignment.End),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.End,
                style = MaterialTheme.typography.labelMedium
            )

            // Phone input
            OutlinedTextField(
                value = phoneState.value,
                onValueChange = { phoneState.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp),
                placeholder = { PhonePlaceholder() },
                trailingIcon = { PhoneErrorTrailingIcon(phoneErrorState) },
                isError = phoneErrorState.value != null,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = MaterialTheme.colorScheme.primary,
                    unfocusedBorderColor = Color.LightGray,
                    errorBorderColor = MaterialTheme.colorScheme.error
                ),
                shape = RoundedCornerShape(8.dp)
            )

            // Error message
            phoneErrorState.value?.let {
                // Appears only while phoneErrorState is non-null. The same value drives isError on
                // the field above, so the red border and this message show and clear together when
                // the state goes from a message back to null.
                Text(
                    text = it,
                    color = Color.Red,
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                )
            }

            // Checkbox and link
            val text1 = ContextCompat.getString(context,R.string.terms_description)
            // text2 is handed to the helper as the clickable part of text1; how the two strings
            // are matched and displayed is decided inside CustomTextWithLinkHelper.
            val text2 = ContextCompat.getString(context,R.string.terms_update_notice)
            // Not wrapped in remember, so a fresh helper is created on every recomposition and any
            // state it holds is not kept from one pass to the next.
            var customLink = CustomTextWithLinkHelper()
            // The checkbox's changes are only written out to linkClickedState; no current checked
            // value is passed in from here, so whatever reads linkClickedState elsewhere sees the
            // last toggle.
            customLink.ClickableTextWithCheckbox(
                fullText = text1,
                clickablePart = text2,
                onCheckedChange = { linkClickedState.value = it },
            )

            // While showOtpMode is false, the change-number row is shown. Tapping its link sets
            // the flag to true, which recomposes this block into the OTP branch. Nothing in this
            // class sets the flag back to false, so returning to this row depends on the caller.
            if (!showOtpMode.value) {
                // Change number and receive code info
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // This text is the only trigger in the class for entering OTP mode; its
                    // clickable modifier flips showOtpMode regardless of what the phone field
                    // holds or whether it has an error.
                    Text(
                        text = ContextCompat.getString(context,R.string.change_number),
                        modifier = Modifier.clickable { showOtpMode.value = true },
                        style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.primary, textAlign = TextAlign.Right)
                    )
                    // Plain, non-clickable info text; with SpaceBetween in the row it is pushed to
                    // the opposite edge from the change-number link.
                    Text(
                        text = ContextCompat.getString(context,R.string.receive_code_info),
                        color = MaterialTheme.colorScheme.onBackground,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            } else {
                // OTP input label
                Text(
                    text = ContextCompat.getString(context,R.string.verification_place_holder),
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 8.dp)
                        .align(Alignment.End),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.labelMedium
                )

                // OTP input
                OutlinedTextField(
                    value = otpState.value,
                    onValueChange = { otpState.value = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp),
                    placeholder = { OtpPlaceholder(context) },
                    trailingIcon = { OtpErrorTrailingIcon(otpErrorState) },
                    isError = otpErrorState.value != null,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = MaterialTheme.colorScheme.primary,
                        unfocusedBorderColor = Color.LightGray,
                        errorBorderColor = MaterialTheme.colorScheme.error
                    ),
                    shape = RoundedCornerShape(8.dp)
                )

                // OTP Error message
                otpErrorState.value?.let {
                    // Mirrors the phone error line: shown only while otpErrorState is non-null,
                    // together with the error border it triggers on the OTP field. That field asks
                    // for KeyboardType.Number rather than Phone, so the soft keyboard offers
                    // digits only.
                    Text(
                        text = it,
                        color = Color.Red,
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp)
                    )
                }
            }
        }
    }
}
