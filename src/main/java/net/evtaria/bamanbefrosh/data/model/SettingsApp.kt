/*
 * Wraps the JSON "data" object of app settings, defaulting to an empty DataSettingsApp.
 */
package net.evtaria.bamanbefrosh.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SettingsApp(

    @SerializedName("data")
    var data: DataSettingsApp? = DataSettingsApp(),

) : Serializable
