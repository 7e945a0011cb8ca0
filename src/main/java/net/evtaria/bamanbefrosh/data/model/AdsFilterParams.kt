package net.evtaria.bamanbefrosh.data.model

/**
 * Filter parameters for the ads list.
 */
data class AdsFilterParams(
    val type: String? = null,
    val minPrice: Long? = null,
    val maxPrice: Long? = null,
    val minDownPayment: Long? = null,
    val maxDownPayment: Long? = null,
    val yearMin: Long? = null,
    val yearMax: Long? = null,
    val mileageMin: Int? = null,
    val mileageMax: Int? = null,
)
