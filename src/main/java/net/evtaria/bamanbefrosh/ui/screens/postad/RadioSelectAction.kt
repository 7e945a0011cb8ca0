/*
 * Forwards a radio-button choice as a key and value pair to setProperty on the given
 * CreateAdViewModel. Whatever paginationButton holds, both branches make the same call with the
 * arguments unchanged.
 */
package net.evtaria.bamanbefrosh.ui.screens.postad

internal class RadioSelectAction(
    private val refreshTokenHandler: CreateAdViewModel,
    private val paginationButton: Int,
) : (String, String) -> Unit {
    override fun invoke(
        key: String,
        value: String
    ) {
        when (paginationButton) {
            0 -> {
                refreshTokenHandler.setProperty(
                    key,
                    value,
                )
            }
            else -> {
                refreshTokenHandler.setProperty(
                    key,
                    value,
                )
            }
        }
    }
}
