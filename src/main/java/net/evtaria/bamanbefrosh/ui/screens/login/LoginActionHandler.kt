/*
 * Packs the inputs of two different login-screen callbacks into one no-argument function object,
 * and picks its behaviour by a mode that each public constructor fixes. With mode 0, invoking
 * checks the network through SessionManager and hands the number and code to
 * LoginViewModel.loadDataOtp. With mode 1, it chooses an image picker by Android API level. Stored
 * values are typed Any and cast back on every call, so each slot must hold the type its mode
 * expects.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package net.evtaria.bamanbefrosh.ui.screens.login

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.google.accompanist.permissions.PermissionState
import kotlinx.coroutines.CoroutineScope
import net.evtaria.bamanbefrosh.utlis.SessionManager
import net.evtaria.bamanbefrosh.widget.launchPicker

// No-argument callback; [mode] selects which captured values are used and how.
class LoginActionHandler private constructor(
    private val field1: Any,
    private val field2 :Any,
    private val field3: Any,
    private val field4: Any,
    private val field5: Any,
    private val field6: Any,
    private val field7: Any,
    private val field8: Any,
    private val field9: Any,
    private val mode: Int
) : () -> Unit {

    /**
     * These are the mode 0 slots. otp and number are stored as plain strings at construction, so
     * later edits in the UI do not reach this handler; the MutableState values are shared and
     * written on invoke.
     */
    constructor(
        context: Context,
        checkNoSession: MutableState<Boolean>,
        error: MutableState<String?>,
        loading: MutableState<Boolean>,
        otp: String,
        viewModel: LoginViewModel,
        number: String,
        navController: NavHostController,
        isReady: MutableState<Boolean>
    ) : this(
        field1 = context,
        field2 = checkNoSession,
        field3 = error,
        field4 = loading,
        field5 = otp,
        field6 = viewModel,
        field7 = number,
        field8 = navController,
        field9 = isReady,
        mode = 0
    )

    /**
     * These are the mode 1 slots. field2 and field9 both hold a PermissionState, and invoke picks
     * one of them by API level; field1 is used only on API 34 and above.
     */
    constructor(
        launcher: ManagedActivityResultLauncher<Intent, Uri?>,
        error: PermissionState,
        multiplePermissionsState: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
        pickMediaLauncher: ManagedActivityResultLauncher<Intent, Uri?>,
        context: Context,
        sheetState: SheetState,
        scope: CoroutineScope,
        showSheet: () -> Unit,
        permissionsState: PermissionState,
    ) : this(
        field1 = launcher,
        field2 = error,
        field3 = multiplePermissionsState,
        field4 = pickMediaLauncher,
        field5 = context,
        field6 = sheetState,
        field7 = scope,
        field8 = showSheet,
        field9 = permissionsState,
        mode = 1
    )

    /**
     * Casts to generic types are checked only against the raw class at runtime, so a slot with the
     * right class but other type arguments is not caught here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The primary constructor is private, so mode is only ever 0 or 1, and the else branch is
        // the mode 1 path.
        when (mode) {
            0 -> {
                val sessionManager = SessionManager(field1 as Context)
                val checkNoSession = field2 as MutableState<Boolean>
                val error = field3 as MutableState<String?>
                val loading = field4 as MutableState<Boolean>
                val otp = field5 as String
                val viewModel = field6 as LoginViewModel
                val number = field7 as String
                val navController = field8 as NavHostController
                val isReady = field9 as MutableState<Boolean>

                // With no network the request is never sent; only the no-session flag is raised,
                // and loading and error are left untouched.
                if (!sessionManager.isNetworkAvailable()) {
                    checkNoSession.value = true
                } else {
                    // If isReady is false, the click does nothing at all, not even clearing the
                    // error.
                    if (isReady.value) {
                        error.value = null
                        loading.value = true
                        // An otp of exactly "0" is replaced by an empty string before the call;
                        // any other value, e.g. "4821", is passed as is.
                        if (otp == "0") {
                            viewModel.loadDataOtp(number, "", navController)
                        } else {
                            viewModel.loadDataOtp(number, otp, navController)
                        }
                    }
                }
            }

            else -> {
                val sdkInt = Build.VERSION.SDK_INT
                val launcher = field1 as ManagedActivityResultLauncher<Intent, Uri?>
                val context = field5 as Context
                val permissionsState = field9 as PermissionState
                val multiplePermissionsState = field3 as ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>
                val pickMediaLauncher = field4 as ManagedActivityResultLauncher<Intent, Uri?>

                // On API 34 and above, the ACTION_PICK_IMAGES intent goes straight to field1,
                // skipping launchPicker and both permission states.
                if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    launcher.launch(
                        Intent(
                            MediaStore.ACTION_PICK_IMAGES
                        )
                    )
                } else {
                    // API 33 uses the PermissionState from field2, while older versions use
                    // field9; every other launchPicker argument is the same in both branches.
                    if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
                        launchPicker(
                            permissionState = field2 as PermissionState,
                            fromCamera = false,
                            cameraLauncher = multiplePermissionsState as ManagedActivityResultLauncher<Void?, Bitmap?>,
                            galleryLauncher = pickMediaLauncher as ManagedActivityResultLauncher<Intent, ActivityResult>,
                            context = context,
                            sheetState = field6 as SheetState,
                            scope = field7 as CoroutineScope,
                            onDismiss = field8 as () -> Unit
                        )


                    } else {
                        launchPicker(
                            permissionState = permissionsState,
                            fromCamera = false,
                            cameraLauncher = multiplePermissionsState as ManagedActivityResultLauncher<Void?, Bitmap?>,
                            galleryLauncher = pickMediaLauncher as ManagedActivityResultLauncher<Intent, ActivityResult>,
                            context = context,
                            sheetState = field6 as SheetState,
                            scope = field7 as CoroutineScope,
                            onDismiss = field8 as () -> Unit
                        )
                    }

                }

            }
        }
    }
}
