/*
 * Wraps an already open buffered source as a response body. It returns the given type and length
 * as stored, without checking them against the source.
 */
package okhttp3.internal

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource

/** A response body that reads from a buffered source. */
internal class `_ResponseBodyCommonKt$commonAsResponseBody$1`(
  private val mediaType: MediaType?,
  private val length: Long,
  private val bufferedSource: BufferedSource
) : ResponseBody() {
  override fun contentType(): MediaType? {
    return mediaType
  }

  override fun contentLength(): Long {
    return length
  }

  override fun source() = bufferedSource
}
