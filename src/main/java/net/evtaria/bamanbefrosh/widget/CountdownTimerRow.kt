/*
 * Shows the time left until an expiry timestamp as four labelled boxes. CountdownTimerTo keeps the
 * remaining milliseconds in state keyed on expireAt. A LaunchedEffect recomputes that value from
 * the wall clock every second until it reaches zero. splitMillis turns it into days, hours,
 * minutes and seconds for CountdownTimerRow to draw.
 */
package net.evtaria.bamanbefrosh.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import net.evtaria.bamanbefrosh.R
import net.evtaria.bamanbefrosh.utlis.Utility

/**
 * Counts down to expireAt ("yyyy-MM-dd HH:mm:ss"), once a second. Null or past shows zeros.
 */
@Composable
fun CountdownTimerTo(expireAt: String?) {
    // A new expireAt gives fresh state and restarts the effect below, since both are keyed on it.
    val remaining = remember(expireAt) { mutableLongStateOf(remainingMillis(expireAt)) }
    LaunchedEffect(expireAt) {
        // If the time is already 0 at start, no loop runs. Otherwise the loop ends once a
        // recompute reaches 0.
        while (remaining.longValue > 0) {
            delay(1000)
            // Recomputing from the clock, instead of subtracting 1000, keeps late ticks from
            // piling up drift.
            remaining.longValue = remainingMillis(expireAt)
        }
    }
    val parts = splitMillis(remaining.longValue)
    CountdownTimerRow(parts[0], parts[1], parts[2], parts[3])
}

fun remainingMillis(expireAt: String?): Long {
    if (expireAt == null) return 0L
    // A time already in the past gives 0, never a negative count.
    return (Utility.parseExpireTimeMillis(expireAt) - System.currentTimeMillis()).coerceAtLeast(0L)
}

// Days, hours, minutes, seconds of a duration.
fun splitMillis(millis: Long): IntArray {
    // Integer division drops the sub-second part. For example, 90,061,000 ms is 90,061 s, which
    // splits into 1 day, 1 hour, 1 minute and 1 second.
    val totalSeconds = millis / 1000
    return intArrayOf(
        (totalSeconds / 86400).toInt(),
        (totalSeconds % 86400 / 3600).toInt(),
        (totalSeconds % 3600 / 60).toInt(),
        (totalSeconds % 60).toInt()
    )
}

@Composable
fun CountdownTimerRow(days: Int, hours: Int, minutes: Int, seconds: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TimeBox(days, stringResource(R.string.day))
        TimeBox(hours, stringResource(R.string.hour))
        TimeBox(minutes, stringResource(R.string.minute))
        TimeBox(seconds, stringResource(R.string.second))
    }
}

@Composable
fun TimeBox(value: Int, label: String) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background, RoundedCornerShape(4.dp))
            .padding(horizontal = 6.dp, vertical = 2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Pads to two digits, so 5 shows as "05"; 123 days stays "123".
        Text(text = value.toString().padStart(2, '0'), style = MaterialTheme.typography.bodyMedium)
        Text(text = label, style = MaterialTheme.typography.labelSmall)
    }
}
