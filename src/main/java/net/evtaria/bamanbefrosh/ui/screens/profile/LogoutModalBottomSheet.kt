/*
 * Shows the logout confirmation sheet. LogoutModalBottomSheet creates the sheet state and a
 * coroutine scope and passes them, with both callbacks, to LogoutModalBottomSheetContent.
 * SheetBody shows the question and two buttons. The confirm button uses LogoutSheetHideAction and
 * the cancel button uses LogoutSheetDismissAction, and both are given that same scope and state.
 * hideLogoutSheet launches the hide on the scope and calls its callback only after hide() returns.
 */
package net.evtaria.bamanbefrosh.ui.screens.profile

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.evtaria.bamanbefrosh.R

/** Logout confirmation: [onLogoutClicked] on confirm, [onDismiss] once the sheet is hidden. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogoutModalBottomSheet(onDismiss: () -> Unit, onLogoutClicked: () -> Unit) {
    val context = LocalContext.current
    // skipPartiallyExpanded opens the sheet fully, without a half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The scope belongs to this composition and is cancelled when the sheet leaves it, which also
    // cancels any hide still running.
    val scope = rememberCoroutineScope()
    // A swipe down or a tap outside goes straight to onDismiss, without going through the hide
    // actions.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = Color.White,
        content = LogoutModalBottomSheetContent(context, scope, sheetState, onDismiss, onLogoutClicked)
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SheetBody(
    context: Context,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
    onLogout: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "آیا می‌خواهید از حساب کاربری خود خارج شوید؟",
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
            color = MaterialTheme.colorScheme.onBackground,
            style = MaterialTheme.typography.bodyLarge,
            textAlign = TextAlign.Center
        )
        // Both buttons take weight 1f, so they split the width left over after the 8dp spacer into
        // equal halves.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // A new action object is built on each click and invoked at once.
            Button(
                onClick = { LogoutSheetHideAction(coroutineScope, onLogout, sheetState, onDismiss).invoke() },
                modifier = Modifier.weight(1f).height(48.dp),
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error)
            ) {
                Text(ContextCompat.getString(context, R.string.logout))
            }
            Spacer(modifier = Modifier.width(8.dp))
            OutlinedButton(
                onClick = { LogoutSheetDismissAction(coroutineScope, sheetState, onDismiss).invoke() },
                modifier = Modifier.weight(1f).height(48.dp)
            ) {
                Text(ContextCompat.getString(context, R.string.cancel))
            }
        }
    }
}

/** Hides the sheet on [scope], then calls [callback] (the sheet actions' coroutine). */
@OptIn(ExperimentalMaterial3Api::class)
fun hideLogoutSheet(scope: CoroutineScope, sheetState: SheetState, callback: () -> Unit) {
    // The callback runs inside the launched coroutine, so it is delayed until the sheet has
    // finished hiding.
    scope.launch {
        // hide() suspends until the hide animation ends. If the scope is cancelled first, it
        // throws CancellationException and the callback is skipped.
        sheetState.hide()
        callback()
    }
}
