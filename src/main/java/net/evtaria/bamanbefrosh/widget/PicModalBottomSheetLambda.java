/*
 * No-argument callback that forwards each captured value to launchPicker, together with a fixed
 * false as the second argument. Permission state, camera and gallery launchers, context, sheet
 * state, coroutine scope and dismiss callback are stored at construction and passed on unchanged,
 * so this class holds no logic of its own.
 */
package net.evtaria.bamanbefrosh.widget;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.material3.SheetState;

import com.google.accompanist.permissions.MutablePermissionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class PicModalBottomSheetLambda implements Function0 {
    public final MutablePermissionState permissionState;
    /**
     * cameraLauncher and galleryLauncher share a type, so launchPicker receives them only by
     * position: camera first, then gallery.
     */
    public final ManagedActivityResultLauncher cameraLauncher;
    public final ManagedActivityResultLauncher galleryLauncher;
    public final Context context;
    public final SheetState sheetState;
    public final CoroutineScope scope;
    public final Function0 onDismiss;

    public PicModalBottomSheetLambda(MutablePermissionState mutablePermissionState, ManagedActivityResultLauncher cameraLauncher, ManagedActivityResultLauncher galleryLauncher, Context context, SheetState sheetState, CoroutineScope coroutineScope, Function0 function0) {
        this.permissionState = mutablePermissionState;
        this.cameraLauncher = cameraLauncher;
        this.galleryLauncher = galleryLauncher;
        this.context = context;
        this.sheetState = sheetState;
        this.scope = coroutineScope;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PicModalBottomSheetKt.launchPicker(this.permissionState, false, this.cameraLauncher, this.galleryLauncher, this.context, this.sheetState, this.scope, this.onDismiss);
        return Unit.INSTANCE;
    }
}
