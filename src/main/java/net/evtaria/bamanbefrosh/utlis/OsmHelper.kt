/*
 * Shows a native Android map view inside Compose, stretched to full width at a fixed height of 200
 * dp. A view factory is built for the given coordinates. The view is rebuilt whenever latitude or
 * longitude change.
 */
package net.evtaria.bamanbefrosh.utlis

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun OSMMapViewNative(
    latitude: Double, longitude: Double,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // Keyed on the coordinates and context, so a new factory is made whenever any of them changes.
    val mapViewFactory =
        remember(latitude, longitude, context) { MapViewFactory(latitude, longitude, context) }


    // AndroidView calls its factory only once per instance, so keying on the coordinates discards
    // the old view and builds a new one when they change.
    key(latitude, longitude) {
        AndroidView(
            factory = mapViewFactory,
            // specify the size of the map here
            modifier = modifier
                .fillMaxWidth()
                .height(200.dp),
        )
    }
}
