/*
 * Click action that opens the ad's location in a map app, or in a browser map search when no app
 * can handle the geo URI.
 */
package net.evtaria.bamanbefrosh.ui.screens.adDetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenMapIntentAction implements Function0 {
  public final double latitude;

  public final double longitude;

  public final Context context;

  public OpenMapIntentAction(double latitude, double longitude, Context context) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.context = context;
  }

  @Override
  public final Object invoke() {
    double lat = this.latitude;
    double lon = this.longitude;
    // For latitude 35.7 and longitude 51.4 this builds geo:35.7,51.4?q=35.7,51.4 followed by the
    // fixed label in parentheses, so the labelled pin sits on the point the map centres on.
    Uri label = Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon + "(موقعیت آگهی)");
    Intent mapIntent = new Intent("android.intent.action.VIEW", label);
    Context context = this.context;
    // resolveActivity returns null when nothing accepts the VIEW intent; calling startActivity
    // anyway could throw ActivityNotFoundException.
    if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(mapIntent);

    } else {
            // No map app installed: fall back to the web map
            Uri webUri = Uri.parse("https://www.google.com/maps/search/?api=1&query=" + lat + "," + lon);
            Intent webIntent = new Intent("android.intent.action.VIEW", webUri);
            context.startActivity(webIntent);

    }

    return Unit.INSTANCE;
  }
}
