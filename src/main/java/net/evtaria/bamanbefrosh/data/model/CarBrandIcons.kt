package net.evtaria.bamanbefrosh.data.model

/**
 * A car brand name and its drawable.
 */
data class CarBrandIcons(
    val name: String,
    val iconResId: Int
)
