package net.evtaria.bamanbefrosh.data.model

/**
 * مقادیر فیلتر تراکنش که باید دقیقاً با مقادیر سرور مطابقت داشته باشند.
 */
enum class TransactionsFilter {
    AUCTION,  // مزایده
    WALLET,   // کیف پول
    AD;       // آگهی

    companion object {
        /**
         * تبدیل مقدار رشته‌ای سرور به enum.
         * @param value مقدار از سرور (wallet, auction یا ad)
         * @return enum مربوطه یا null برای مقادیر دیگر
         */
        fun fromServerValue(value: String): TransactionsFilter? {
            // lowercase() uses the invariant locale, so "Wallet" or "AD" match on any device
            // language; other strings, including empty, give null.
            return when (value.lowercase()) {
                "wallet" -> WALLET
                "auction" -> AUCTION
                "ad" -> AD
                else -> null // هر مقدار دیگر
            }
        }
    }
}
