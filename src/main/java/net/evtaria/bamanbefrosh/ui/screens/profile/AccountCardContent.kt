/*
 * Lays out the profile account card in Compose: an avatar, two editable name fields and a disabled
 * city field, stacked in a centered white column. AccountScreenCardContent builds a private
 * AccountCardContent from its arguments and invokes it at once with its ColumnScope receiver. All
 * state lives in MutableState holders owned by the caller. The text fields read these holders
 * during composition and write back on each keystroke, so any change from either side recomposes
 * the card. Taps on the avatar or the city field only raise showPicSheet or showProvinceSheet, and
 * the caller reacts by opening its sheets.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImagePainter
import net.evtaria.bamanbefrosh.R

// Content composable for the account card
private class AccountCardContent(
    private val avatarPainter: AsyncImagePainter,
    private val context: Context,
    private val firstName: MutableState<String>,
    private val lastName: MutableState<String>,
    private val city: MutableState<String>,
    private val showPicSheet: MutableState<Boolean>,
    private val showProvinceSheet: MutableState<Boolean>
) {
    /**
     * Invoked with the card's ColumnScope (AccountScreenCardContent). This class only
     * ever sets showPicSheet and showProvinceSheet to true, so whoever owns those states
     * must reset them.
     */
    @Composable
    operator fun invoke(ColumnScope: ColumnScope) {
        // The background is applied before the padding, so the 16 dp inset is painted white as
        // well; the column's center alignment applies to every child that does not call align
        // itself.
        Column(
            Modifier
                .background(androidx.compose.ui.graphics.Color.White)
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The modifiers apply in order: a 120 dp box, 16 dp padding inside it, then clip and
            // clickable, so the cropped image and its tap area are the inner 88 dp square (120 − 2
            // × 16) with 8 dp rounded corners.
            Image(
                painter = avatarPainter,
                contentDescription = null,
                modifier = Modifier
                    .testTag("account_avatar")
                    .size(120.dp)
                    .padding(16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { showPicSheet.value = true },
                contentScale = ContentScale.Crop
            )
            // A Spacer has no content size, so the bottom padding alone gives it 16 dp of height.
            Spacer(Modifier.padding(bottom = 16.dp))
            // The label text is resolved through the passed Context on every composition;
            // align(Alignment.End) overrides the column's centering for this label only.
            Text(
                text = ContextCompat.getString(context, R.string.first_name),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .align(Alignment.End)
            )
            // The field is controlled. It shows whatever firstName holds when it composes,
            // and typed text appears only because onValueChange writes it back and the state
            // change triggers recomposition.
            var value = firstName.value
            // The explicit function type and var let this holder be reassigned to other state
            // setters below; each lambda captures the MutableState holder, not its current string.
            var onValueChange: (String) -> Unit = { newValue -> firstName.value = newValue }
            // The first two fields share this val, while the third builds its own modifier because
            // it adds a clickable.
            val modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp)
            // Each var here is set for the first field and then reassigned before every later
            // field; OutlinedTextField reads them at call time, so changing a value for a later
            // field never alters a field already emitted above it.
            var enabled = true
            var readOnly = false
            // Rtl text direction lays text out right-to-left whatever script is typed, which
            // matches the End-aligned labels.
            var textStyle = TextStyle(
                textDirection = androidx.compose.ui.text.style.TextDirection.Rtl
            )
            // A null slot means the field draws nothing there, so these fields show no label,
            // icons, prefix, suffix or supporting text.
            var label: (@Composable () -> Unit)? = null
            var placeholder: (@Composable () -> Unit)? = null
            var leadingIcon: (@Composable () -> Unit)? = null
            var trailingIcon: (@Composable () -> Unit)? = null
            var prefix: (@Composable () -> Unit)? = null
            var suffix: (@Composable () -> Unit)? = null
            var supportingText: (@Composable () -> Unit)? = null
            // Because isError stays false, the errorBorderColor passed in colors never appears on
            // this card.
            var isError = false
            var visualTransformation = androidx.compose.ui.text.input.VisualTransformation.None
            var keyboardOptions = KeyboardOptions(
                keyboardType = androidx.compose.ui.text.input.KeyboardType.Text
            )
            // A null here is replaced at the call by KeyboardActions.Default through the elvis
            // operator.
            var keyboardActions: androidx.compose.foundation.text.KeyboardActions? = null
            // Together with maxLines set to Int.MAX_VALUE, this lets the field grow to fit any
            // number of lines, starting from a minLines height of one line.
            var singleLine = false
            var maxLines = Int.MAX_VALUE
            var minLines = 1
            // With a null interactionSource, the text field creates and remembers its own.
            var interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource? =
                null
            var shape = RoundedCornerShape(8.dp)
            // The colors are rebuilt on each composition from the current MaterialTheme: the
            // primary color while focused and light gray while unfocused.
            var colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = androidx.compose.ui.graphics.Color.LightGray,
                errorBorderColor = MaterialTheme.colorScheme.error
            )
            // This is the first-name field; the elvis on keyboardActions turns the null set above
            // into the default actions.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier,
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                prefix = prefix,
                suffix = suffix,
                supportingText = supportingText,
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions ?: androidx.compose.foundation.text.KeyboardActions.Default,
                singleLine = singleLine,
                maxLines = maxLines,
                minLines = minLines,
                interactionSource = interactionSource,
                shape = shape,
                colors = colors
            )
            // The last-name label uses the same style and End alignment as the first-name label.
            Text(
                text = ContextCompat.getString(context, R.string.last_name),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .align(Alignment.End)
            )
            // Switching value and onValueChange to lastName points the reused field setup at the
            // second state holder; the lines that follow reset every other var to the same values
            // the first field used.
            value = lastName.value
            onValueChange = { newValue -> lastName.value = newValue }
            enabled = true
            readOnly = false
            textStyle = TextStyle(
                textDirection = androidx.compose.ui.text.style.TextDirection.Rtl
            )
            label = null
            placeholder = null
            leadingIcon = null
            trailingIcon = null
            prefix = null
            suffix = null
            supportingText = null
            isError = false
            visualTransformation = androidx.compose.ui.text.input.VisualTransformation.None
            keyboardOptions = KeyboardOptions(
                keyboardType = androidx.compose.ui.text.input.KeyboardType.Text
            )
            keyboardActions = null
            singleLine = false
            maxLines = Int.MAX_VALUE
            minLines = 1
            interactionSource = null
            shape = RoundedCornerShape(8.dp)
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = androidx.compose.ui.graphics.Color.LightGray,
                errorBorderColor = MaterialTheme.colorScheme.error
            )
            // The second field is built exactly like the first and differs only in the state it
            // reads and writes.
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier,
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                prefix = prefix,
                suffix = suffix,
                supportingText = supportingText,
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions ?: androidx.compose.foundation.text.KeyboardActions.Default,
                singleLine = singleLine,
                maxLines = maxLines,
                minLines = minLines,
                interactionSource = interactionSource,
                shape = shape,
                colors = colors
            )
            // This label sits above the city field and uses the same styling as the two name
            // labels.
            Text(
                text = ContextCompat.getString(context, R.string.your_phone),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.End,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .align(Alignment.End)
            )
            // The field displays the current city string, so it updates whenever the caller
            // changes city.
            value = city.value
            onValueChange = { newValue -> lastName.value = newValue }
            // While disabled, the field takes no focus or typing. What it shows comes only from
            // city, which is set outside this class.
            enabled = false
            readOnly = false
            // Rtl direction is repeated so the city text lines up with the name fields above it.
            textStyle = TextStyle(
                textDirection = androidx.compose.ui.text.style.TextDirection.Rtl
            )
            // With no label, the placeholder set next is the only hint shown while the field is
            // empty.
            label = null
            // The field shows this placeholder only while city is empty.
            placeholder = AccountPlaceholderContent(context)
            leadingIcon = null
            trailingIcon = null
            prefix = null
            suffix = null
            supportingText = null
            isError = false
            visualTransformation = androidx.compose.ui.text.input.VisualTransformation.None
            keyboardOptions = KeyboardOptions(
                keyboardType = androidx.compose.ui.text.input.KeyboardType.Text
            )
            keyboardActions = null
            singleLine = false
            maxLines = Int.MAX_VALUE
            minLines = 1
            interactionSource = null
            shape = RoundedCornerShape(8.dp)
            // While enabled is false, the field draws with the disabled colors from
            // OutlinedTextFieldDefaults, so the focused and unfocused border colors given here do
            // not show on it.
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = androidx.compose.ui.graphics.Color.LightGray,
                errorBorderColor = MaterialTheme.colorScheme.error
            )
            // Disabled field; taps are handled by the clickable modifier
            OutlinedTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .clickable { showProvinceSheet.value = true },
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle,
                label = label,
                placeholder = placeholder,
                leadingIcon = leadingIcon,
                trailingIcon = trailingIcon,
                prefix = prefix,
                suffix = suffix,
                supportingText = supportingText,
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions ?: androidx.compose.foundation.text.KeyboardActions.Default,
                singleLine = singleLine,
                maxLines = maxLines,
                minLines = minLines,
                interactionSource = interactionSource,
                shape = shape,
                colors = colors
            )
        }
    }
}

/** The account card inside its Card: avatar, first and last name, and the city field. */
@Composable
fun ColumnScope.AccountScreenCardContent(
    imagePainter: AsyncImagePainter,
    context: Context,
    firstName: MutableState<String>,
    lastName: MutableState<String>,
    city: MutableState<String>,
    showPicSheet: MutableState<Boolean>,
    showProvinceSheet: MutableState<Boolean>
) = AccountCardContent(
    imagePainter, context, firstName, lastName, city, showPicSheet, showProvinceSheet
)(this)
