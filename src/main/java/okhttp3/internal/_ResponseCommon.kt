package okhttp3.internal

import okhttp3.Response

/** Fails if the given response carries a network, cache or prior response. */
fun a(
  name: String,
  response: Response?
) {
  // A null response passes. Only a present one is checked.
  if (response == null) return
  require(response.r == null) { "$name.networkResponse != null" }
  require(response.s == null) { "$name.cacheResponse != null" }
  require(response.t == null) { "$name.priorResponse != null" }
}

/** Returns a copy of this response whose body can't be read. */
fun Response.b(): Response {
  // Keeps the original body's type and length. Only its content is replaced.
  return newBuilder()
      .body(
          UnreadableResponseBody(
              body.contentType(),
              body.contentLength()))
      .build()
}
