package net.evtaria.bamanbefrosh.utlis

import androidx.navigation.NavHostController
import com.google.gson.Gson
import net.evtaria.bamanbefrosh.data.model.ErrorResponse
import okhttp3.ResponseBody

/**
 * Reads the server's message from an error body (`{"message": ..., "errors": ...}`). A 401 means
 * the stored token is no longer valid, so the session is signed out.
 */
fun parseErrorMessage(
    errorBody: ResponseBody,
    statusCode: Int,
    sessionManager: SessionManager,
    navController: NavHostController
): String? {
    if (statusCode == 401) sessionManager.signOut()
    val text = errorBody.string()
    return try {
        Gson().fromJson(text, ErrorResponse::class.java)?.message ?: text
    } catch (e: Exception) {
        text
    }
}

@JvmName("parseErrorMessageOfBody")
fun ResponseBody.parseErrorMessage(
    errorCode: Int,
    sessionManager: SessionManager,
    navController: NavHostController
): String? = parseErrorMessage(this, errorCode, sessionManager, navController)
