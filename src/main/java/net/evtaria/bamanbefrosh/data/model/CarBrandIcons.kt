package net.evtaria.bamanbefrosh.data.model

data class CarBrandIcons(val name: String, val iconResId: Int)
