// Stand-in for the bundled chat SDK's time and size utilities.
@file:JvmName("UtilStubs")

package io.channel.plugin.android.util

import android.content.Context
import android.util.TypedValue
import android.widget.Toast
import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.extension.translate
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import com.dordavel.channel.plugin.android.util.TimeUtils as Clock

object TimeUtils {
    /** "내일 오전 9:00부터 운영해요": the day (today, tomorrow or its weekday) and time of the next opening. */
    fun formatOperationTime(context: Context, language: String?, is24HourFormat: Boolean, time: Long): String {
        val locale = Locale.forLanguageTag(language ?: "ko")
        val zone = ZoneId.systemDefault()
        val days = ChronoUnit.DAYS.between(
            Instant.ofEpochMilli(Clock.getCurrentTime()).atZone(zone).toLocalDate(),
            Instant.ofEpochMilli(time).atZone(zone).toLocalDate(),
        )
        val day = when (days) {
            0L -> context.getString(R.string.ch_time_today)
            1L -> context.getString(R.string.ch_time_tomorrow)
            else -> SimpleDateFormat("EEEE", locale).format(Date(time))
        }
        val clock = SimpleDateFormat(if (is24HourFormat) "HH:mm" else "a h:mm", locale).format(Date(time))
        return String.format(translate("ch.working_time.next", context), "$day $clock")
    }

    /** How long ago: just now, minutes, hours, yesterday, then the date. */
    fun formatRelativeDatetime(context: Context, time: Long?, language: String?): String {
        if (time == null) return ""
        val minutes = (Clock.getCurrentTime() - time).coerceAtLeast(0) / 60_000
        return when {
            minutes < 1 -> context.getString(R.string.ch_time_just_now)
            minutes < 60 -> context.getString(R.string.ch_time_minutes_ago, minutes)
            minutes < 24 * 60 -> context.getString(R.string.ch_time_hours_ago, minutes / 60)
            minutes < 48 * 60 -> context.getString(R.string.ch_time_yesterday)
            else -> SimpleDateFormat(context.getString(R.string.ch_time_date), Locale.forLanguageTag(language ?: "ko")).format(Date(time))
        }
    }
}

object DimenUtils {
    fun spToPx(context: Context, sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()
}

fun Context.showPermissionDeniedToast() = Toast.makeText(this, R.string.ch_permission_denied, Toast.LENGTH_SHORT).show()
