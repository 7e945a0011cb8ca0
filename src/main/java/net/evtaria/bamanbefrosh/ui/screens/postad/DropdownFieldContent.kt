/*
 * Renders a read-only select field for one property: a text field showing the chosen label, and an
 * exposed dropdown listing the property's options. Selection state lives in two MutableState
 * holders owned by the caller. Each menu click writes selectedText, collapses the menu through
 * expanded, and reports the property key and label through onSelect. Content must run inside an
 * ExposedDropdownMenuBoxScope, which supplies menuAnchor and ExposedDropdownMenu.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import net.evtaria.bamanbefrosh.data.model.DataPropertiesData

/**
 * Keeps no state of its own; writes to the shared holders recompose every other reader of them.
 */
internal class DropdownFieldContent(
    private val selectedText: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val onSelect: (Any?, Any?) -> Any?,
    private val data: DataPropertiesData
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ExposedDropdownMenuBoxScope.Content() {
        // With readOnly and an empty onValueChange, the text changes only through menu clicks. An
        // empty selection shows the placeholder as the field's actual value, not as a hint.
        OutlinedTextField(
            value = selectedText.value.ifEmpty { "انتخاب کنید" },
            onValueChange = {},
            readOnly = true,
            modifier = Modifier
                .fillMaxWidth()
                .menuAnchor(),
            leadingIcon = {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
            },
            singleLine = true,
            textStyle = MaterialTheme.typography.bodyMedium.copy(
                color = if (selectedText.value.isEmpty()) {
                    // Colour is the only cue that the shown text is the placeholder rather than a
                    // chosen label.
                    MaterialTheme.colorScheme.onSecondary
                } else {
                    MaterialTheme.colorScheme.onBackground
                },
                textAlign = TextAlign.Right,
                textDirection = TextDirection.Rtl
            ),
            shape = RoundedCornerShape(8.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                errorContainerColor = Color.White,
                focusedBorderColor = MaterialTheme.colorScheme.primary,
                unfocusedBorderColor = MaterialTheme.colorScheme.surface,
                errorBorderColor = MaterialTheme.colorScheme.error
            )
        )

        // The first row has no label and clears the choice: selectedText becomes "", so the field
        // shows the placeholder again, and onSelect receives the key with "". Option rows store
        // option.label, with null mapped to "", so an option with a null label reports the same
        // value as the clearing row.
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .background(Color.White),
            content = {
                DropdownMenuItem(
                    text = {

                    },
                    onClick = {
                        selectedText.value = ""
                        expanded.value = false
                        onSelect(data.key, "")
                    }
                )
                data.options.forEach { option ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                option.label ?: "",
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.End
                            )
                        },
                        onClick = {
                            selectedText.value = option.label ?: ""
                            expanded.value = false
                            onSelect(data.key, option.label ?: "")
                        }
                    )
                }
            }
        )
    }
}
