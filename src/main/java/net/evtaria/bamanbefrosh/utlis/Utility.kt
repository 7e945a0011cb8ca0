/*
 * Stateless UI helpers: a brand name mapped to a drawable, numbers formatted as whole values with
 * US-style grouping, a currency label read from global settings, expiry text turned into epoch
 * millis, and a dialer launch. The methods do not call one another. The only shared state is
 * integerFormat, which every formatNumber call reuses.
 */
package net.evtaria.bamanbefrosh.utlis

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import net.evtaria.bamanbefrosh.G
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.data.model.CarBrandIcons

object Utility {
    /**
     * The table is rebuilt on every call, and the first entry whose name equals brandName exactly
     * wins. There is no trimming or case folding, so an unknown name or a spelling variant falls
     * back to the generic user icon.
     */
    fun getCarBrandIconResId(brandName: String): Int {
        val brands = arrayOf(
            CarBrandIcons("ایران خودرو", R.drawable.ic_iran_khodro),
            CarBrandIcons("رنو", R.drawable.ic_renault),
            CarBrandIcons("سایپا", R.drawable.ic_saipa),
            CarBrandIcons("بسترن", R.drawable.ic_besturn),
            CarBrandIcons("گروه بهمن", R.drawable.ic_bahman_group),
            CarBrandIcons("تویوتا", R.drawable.ic_toyota),
            CarBrandIcons("مکث موتور", R.drawable.ic_eight),
            CarBrandIcons("مدیران خودرو", R.drawable.ic_modiran),
            CarBrandIcons("کی ام سی", R.drawable.ic_kmc),
            CarBrandIcons("فردا موتورز", R.drawable.ic_farda_motors),
            CarBrandIcons("فونیکس", R.drawable.ic_phoenix),
            CarBrandIcons("هیوندای", R.drawable.ic_hyundai),
            CarBrandIcons("کیا", R.drawable.ic_kia),
            CarBrandIcons("دانگ فنگ", R.drawable.ic_dongfeng),
            CarBrandIcons("کرمان موتور", R.drawable.ic_kerman_motor),
            CarBrandIcons("هایما", R.drawable.ic_haima),
            CarBrandIcons("جک", R.drawable.ic_jac),
            CarBrandIcons("تیگارد", R.drawable.ic_tigaurd),
            CarBrandIcons("میتسوبیشی", R.drawable.ic_mitsubishi),
            CarBrandIcons("لیفان", R.drawable.ic_lifan),
            CarBrandIcons("لاماری", R.drawable.ic_lamari),
            CarBrandIcons("فوتون", R.drawable.ic_foton),
            CarBrandIcons("چانگان", R.drawable.ic_changan),
            CarBrandIcons("سئات", R.drawable.ic_seat),

            CarBrandIcons("دایون", R.drawable.ic_daewoo),
            CarBrandIcons("جیلی", R.drawable.ic_geely),
            CarBrandIcons("سانگ یانگ", R.drawable.ic_ssangyong),
            CarBrandIcons("آمیکو", R.drawable.ic_amico),
            CarBrandIcons("فولکس", R.drawable.ic_volkswagen),
            CarBrandIcons("جتا", R.drawable.ic_jetta),
            CarBrandIcons("گریت وال", R.drawable.ic_great_wall),
            CarBrandIcons("سیتروئن", R.drawable.ic_citroen),
            CarBrandIcons("پورشه", R.drawable.ic_porsche),
            CarBrandIcons("نیسان", R.drawable.ic_nissan),
            CarBrandIcons("سوزوکی", R.drawable.ic_suzuki),
            CarBrandIcons("بستیون", R.drawable.ic_besteon),
            CarBrandIcons("هونگچی", R.drawable.ic_hongqi),
            CarBrandIcons("زوتی", R.drawable.ic_zotye),
            CarBrandIcons("نوسیا", R.drawable.ic_nucia)
        )
        return brands.find { it.name == brandName }?.iconResId ?: R.drawable.ic_supervised_user_circle
    }

    // Truncates towards zero, no fraction digits
    private val integerFormat: DecimalFormat =
        (NumberFormat.getInstance(Locale.US) as DecimalFormat).apply {
            roundingMode = RoundingMode.DOWN
            maximumFractionDigits = 0
        }

    /**
     * With Locale.US grouping, 1234.99 gives "1,234" and -1.5 gives "-1", because DOWN rounding
     * drops the fraction towards zero.
     */
    fun formatNumber(value: Double): String{
        val transformedValue = integerFormat.format(value)
        return "$transformedValue"
    }

    fun formatThousands(input: String): String {
        val clean = input.replace(Regex("[^\\d.]"), "")
        if (clean.isEmpty()) return ""
        val number = clean.toDoubleOrNull() ?: return ""
        // Default rounding is half-even with no fraction digits, so "12345.6 T" gives "12,346".
        // Locale.US symbols keep the ',' separator that the input filters strip.
        val formatter = DecimalFormat("#,###", DecimalFormatSymbols(Locale.US))
        return formatter.format(number)
    }

    fun getCurrencyName(): String {
        // If the settings object or its currency is missing, "T" is used. An unrecognised code
        // also gets the toman label, so only "R" produces rial.
        val currencyCode = G.settings?.data?.appCurrency ?: "T"
        return when (currencyCode) {
            "R" -> "ریال"
            "T" -> "تومان"
            else -> "تومان"
        }
    }

    /**
     * The text is parsed in the device's default time zone. Text that does not match the pattern
     * makes parse throw ParseException to the caller, so the 0L fallback applies only when parse
     * returns null.
     */
    fun parseExpireTimeMillis(expireAtRaw: String): Long {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val expireDate: Date? = format.parse(expireAtRaw)
        return expireDate?.time ?: 0L
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. If no
     * activity can handle the intent, startActivity throws and a short toast is shown instead.
     */
    fun dialNumber(context: Context, mobile: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", mobile, null))
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(context, context.getString(R.string.dial_failed), Toast.LENGTH_SHORT).show()
        }
    }
}
