/*
 * Opens the private "user_prefs" preferences file and exposes it under two names,
 * sharedPreferences and prefs.
 */
package net.evtaria.bamanbefrosh.data.repository

import android.content.Context

class UserManager(context: Context) {
    val sharedPreferences =
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    val prefs get() = sharedPreferences
}
