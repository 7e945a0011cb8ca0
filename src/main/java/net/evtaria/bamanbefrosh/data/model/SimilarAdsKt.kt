/*
 * Treats SimilarAds as empty when data is null, or title and description are blank and album
 * empty.
 */
@file:JvmName("SimilarAdsKt")

package net.evtaria.bamanbefrosh.data.model

fun SimilarAds.isEmpty(): Boolean {
    return data?.let {
        !((it.title.isNullOrBlank().not() || it.album.isNotEmpty()) || it.description.isNullOrBlank().not())
    } ?: true
}
