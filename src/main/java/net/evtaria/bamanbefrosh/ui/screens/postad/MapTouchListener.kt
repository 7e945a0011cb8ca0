/*
 * Lets a user pick a point by touching an osmdroid map: when the finger lifts, the touch pixel is
 * converted to map coordinates, the marker moves there and the callback receives latitude then
 * longitude.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

import android.view.MotionEvent
import android.view.View
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class MapTouchListener(
    val mapView: MapView,
    val marker: Marker,
    val onLocationPicked: (Double, Double) -> Unit
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action == MotionEvent.ACTION_UP) {
            view.performClick()
            val projection = mapView.projection
            val x = event.x.toInt()
            val y = event.y.toInt()
            val geoPoint = projection.fromPixels(x, y, null, false) as GeoPoint
            marker.position = geoPoint
            mapView.invalidate()
            onLocationPicked(geoPoint.latitude, geoPoint.longitude)
        }
        // Returning false leaves every event unconsumed, so the map itself still gets it to pan
        // and zoom.
        return false
    }
}
