package net.evtaria.bamanbefrosh.ui.screens.auctionDetail

internal class PaymentMethodSelectorEffect(
    private val walletEnabled: Boolean,
    private val selected: String,
    private val onSelect: (String) -> Unit,
) {
    // Falls back to bank payment when the wallet can't be used
    suspend operator fun invoke() {
        // Fires only when wallet is selected but unusable, then switches to bank.
        if (!walletEnabled && selected == "wallet") {
            onSelect("bank")
        }
    }
}
