/*
 * Holds non-null key, value and label strings, with no JSON annotations and no Serializable.
 */
package net.evtaria.bamanbefrosh.data.model

data class Property(
    val key: String,
    val value: String,
    val label: String
)
