/*
 * A request body that writes a fixed byte string to the sink and reports the given media type,
 * which may be null.
 */
package okhttp3.internal

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString

internal class `_RequestBodyCommonKt$commonToRequestBody$2`(
  private val mediaType: MediaType?,
  private val content: ByteString
) : RequestBody() {
  override fun contentLength() = content.f().toLong()
  override fun contentType() = mediaType
  override fun writeTo(sink: BufferedSink) {
    sink.write(content)
  }
}
