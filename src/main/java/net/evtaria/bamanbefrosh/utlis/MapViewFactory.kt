/*
 * Builds an osmdroid map centred on one fixed coordinate, with a single marker at that point. The
 * class is itself a function from Context to MapView, so it can be passed wherever such a factory
 * is expected, and each call builds a new view.
 */
package net.evtaria.bamanbefrosh.utlis

import android.content.Context

import net.evtaria.bamanbefrosh.R

import org.osmdroid.config.Configuration
import org.osmdroid.config.DefaultConfigurationProvider
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.CustomZoomButtonsController
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class MapViewFactory(
    private val latitude: Double,
    private val longitude: Double,
    private val context: Context
) : (Context) -> MapView {
    override fun invoke(ctx: Context): MapView {
        // The osmdroid configuration is loaded from a private "osmdroid" preferences file before
        // the MapView is constructed, so the new view reads these settings.
        Configuration.getInstance().load(
            ctx,
            ctx.getSharedPreferences("osmdroid", Context.MODE_PRIVATE)
        )
        return MapView(ctx).apply {
            setTileSource(TileSourceFactory.MAPNIK)
            setMultiTouchControls(true)
            zoomController.setVisibility(CustomZoomButtonsController.Visibility.NEVER)

            controller.setZoom(15.0)

            controller.setCenter(GeoPoint(latitude, longitude))

            val marker = Marker(this).apply {
                position = GeoPoint(latitude, longitude)
                // The bottom-centre anchor puts the tip of the pin on the coordinate itself rather
                // than centring the icon over it.
                setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM)
                // The title is resolved through the constructor's context, not the ctx passed to
                // invoke, so both contexts must stay valid.
                title =
                    this@MapViewFactory.context.getString(R.string.desc_car_location)
            }
            overlays.add(marker)

            setOnTouchListener(MapTouchListener(this))
        }
    }
}
