@file:JvmName("DetailAuctionsKt")

package net.evtaria.bamanbefrosh.data.model

// Empty when there is no data, or title, album and description are all blank/empty.
fun DetailAuctions.isEmpty(): Boolean {
    // A null data counts as empty before any field is read.
    val data = data ?: return true
    return data.title.isNullOrBlank() && data.album.isEmpty() && data.description.isNullOrBlank()
}
