/*
 * Turns a map into a JSON request body. A new Gson serializes the entries, leaving out null values
 * by default, and tags the result application/json with a UTF-8 charset.
 */
package net.evtaria.bamanbefrosh.data.datasourse.remote

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object PostRequest {
    fun toJsonRequestBody(map: HashMap<*, *>): RequestBody {
        return Gson().toJson(map).toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
