/*
 * Touch listener that asks the map's parent to stop intercepting touches, so an enclosing
 * container does not take over map gestures; a null parent is skipped.
 */
package net.evtaria.bamanbefrosh.utlis;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import org.osmdroid.views.MapView;

public final class MapTouchListener implements View.OnTouchListener {
    public final MapView mapView;

    public MapTouchListener(MapView mapView) {
        this.mapView = mapView;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ViewParent parent = this.mapView.getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves the event unconsumed so the map still receives it.
        return false;
    }
}
