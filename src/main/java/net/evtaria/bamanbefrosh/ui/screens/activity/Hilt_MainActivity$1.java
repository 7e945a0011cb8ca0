/*
 * Context-available listener that Hilt_MainActivity registers for its own activity. On the first
 * callback it marks the activity injected and fetches the activity's component as a
 * MainActivity_GeneratedInjector.
 */
package net.evtaria.bamanbefrosh.ui.screens.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
    public final MainActivity activity;

    public Hilt_MainActivity$1(MainActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(Context context) {
        Hilt_MainActivity owner = this.activity;
        // The injected flag turns every later callback into a no-op, so this listener runs
        // componentManager() and the component lookup at most once per activity.
        if (!owner.injected) {
            owner.injected = true;
            // The injector declares no members to inject into MainActivity.
            MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) owner.generatedComponent();
            UnsafeCasts.unsafeCast(owner);
        }
    }
}
