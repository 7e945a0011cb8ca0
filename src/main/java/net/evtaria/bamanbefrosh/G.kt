package net.evtaria.bamanbefrosh

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.HiltAndroidApp
import net.evtaria.bamanbefrosh.data.model.SettingsApp
import net.evtaria.bamanbefrosh.data.model.TransactionOne
import net.evtaria.bamanbefrosh.data.model.User

@HiltAndroidApp
class G : Hilt_G() {

    companion object {
        /**
         * This is set in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
        var user: User? = null
        var settings: SettingsApp? = null
        @JvmField
        var transaction: TransactionOne? = null

        /** Kotlin spelling of Java's G.getAppContext(); renamed on the JVM beside appContext's getter. */
        @JvmName("requireAppContext")
        fun getAppContext(): Context = appContext
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        
        // Initialize Firebase
        FirebaseApp.initializeApp(this)
        
        // Set user ID for Crashlytics from the saved phone number, if any
        val prefs = getSharedPreferences("user_prefs", MODE_PRIVATE)
        val userId = prefs.getString("user_phone", null)
        // If the phone number is missing or blank, the Crashlytics user ID stays unset.
        if (!userId.isNullOrBlank()) {
            Firebase.crashlytics.setUserId(userId)
        }
    }
}
