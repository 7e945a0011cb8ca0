package net.evtaria.bamanbefrosh.ui.screens.postad

// type 0 forwards a string as is, 1 a string with null as "", otherwise an int with null as 0
class ValueForwarder(val onValue: (Any) -> Unit, val type: Int) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (type) {
            // Type 0 throws on null or a non-string value. The other types throw only on a wrong
            // type.
            0 -> onValue(value as String)
            1 -> onValue(value as String? ?: "")
            else -> onValue(value as Int? ?: 0)
        }
    }
}
