/*
 * Adds headers to each request passing through the OkHttp chain. It always adds fixed JSON
 * content, accept and client identification headers, and adds an Authorization header only when a
 * stored user token exists.
 */
package auth

import android.text.TextUtils
import net.evtaria.bamanbefrosh.utlis.SessionManager
import okhttp3.Interceptor

class AuthHeaderInterceptor(private val sessionManager: SessionManager) : okhttp3.Interceptor {

    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val original = chain.request()
        val builder = original.newBuilder()
        // The token is read from preferences twice. A missing or empty value skips the
        // Authorization header instead of sending it blank.
        if (!TextUtils.isEmpty(sessionManager.prefs.getString("user_token", ""))){
            builder.addHeader("Authorization", sessionManager.prefs.getString("user_token", "").toString())
        }
        builder.addHeader("Content-Type", "application/json")
        builder.addHeader("Accept", "application/json")
        builder.addHeader("Client-Device", "android")
        builder.addHeader("Client-Version", 1.toString())
        return chain.proceed(builder.build())
    }
}
