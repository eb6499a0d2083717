/*
 * Top-level helpers that reformat server timestamps, clock times, phone numbers and amounts into
 * display strings, build date strings counted back from today, split a yyyy-MM-dd string into
 * Calendar-style parts, and paint a nine-patch drawable behind a Compose element. The functions
 * share no state and each builds its formatters per call, so call order never matters. Several
 * return an empty string for empty or null input instead of parsing it.
 */
package com.belbetor.partners.util

import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.nativeCanvas
import androidx.core.content.ContextCompat
import com.belbetor.partners.util.log.QLogger
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun currentDateTimeHourMinute(): String {
    val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
    val currentDate = Date()
    return sdf.format(currentDate)
}

/**
 * Reads the seconds-precision yyyy-MM-dd'T'HH:mm:ss layout and packs the date into a two-digit
 * year, month and day with no separators, keeping the time; both patterns use the default zone, so
 * the time is not shifted.
 */
fun convertDateTime(dateTime: String): String {
    if (dateTime.isEmpty()) {
        return ""
    }

    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val outputFormat = SimpleDateFormat("yyMMdd HH:mm:ss", Locale.getDefault())
    val date = inputFormat.parse(dateTime) ?: Date()
    return outputFormat.format(date)
}

/**
 * Draws inside drawBehind, so the drawable sits under the element's content, stretched to the draw
 * size truncated to whole pixels; it is looked up on every draw pass, and a null drawable draws
 * nothing.
 */
fun Modifier.draw9Patch(context: Context, ninePatchRes: Int): Modifier {
    return this.drawBehind {
        val canvas = drawContext.canvas

        ContextCompat.getDrawable(context, ninePatchRes)?.let { ninePatchDrawable ->
            ninePatchDrawable.bounds = android.graphics.Rect(
                0,
                0,
                size.width.toInt(),
                size.height.toInt()
            )

            // Draw 9-patch drawable
            ninePatchDrawable.draw(canvas.nativeCanvas)
        }
    }
}

fun convertOrderDetailDateTime(dateTime: String): String {
    if (dateTime.isEmpty()) {
        return ""
    }

    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    val outputFormat = SimpleDateFormat("yy-MM-dd HH:mm:ss", Locale.getDefault())
    val date = inputFormat.parse(dateTime) ?: Date()
    return outputFormat.format(date)
}

/**
 * Subtracts daysBefore from today in the system zone: 0 gives today, 7 the same weekday a week
 * earlier, and a negative value moves forward.
 */
fun getCurrentDateFormatted(daysBefore: Long = 0): String {
    val currentDate = LocalDate.now()
    val daysBeforeDate = currentDate.minusDays(daysBefore)
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    return daysBeforeDate.format(formatter)
}

fun getDaysBeforeDateWithDateTime(daysBefore: Long = 0): String {
    val currentDateTime = LocalDateTime.now()
    val daysBeforeDateTime = currentDateTime.minusDays(daysBefore)
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    return daysBeforeDateTime.format(formatter)
}

/**
 * Reads fixed positions 0-3, 5-6 and 8-9, so input must start with yyyy-MM-dd or it throws; month
 * becomes zero-based for Calendar, so a month field of 03 returns 2.
 */
fun parseDate(dateString: String): Triple<Int, Int, Int> {
    val year = dateString.substring(0, 4).toInt()
    val month = dateString.substring(5, 7).toInt() - 1
    val day = dateString.substring(8, 10).toInt()
    return Triple(year, month, day)
}

fun formatPhoneNumber(phoneNumber: String): String {
    return if (phoneNumber.isEmpty()) {
        ""
    } else {
        // Unanchored, so the first run of eleven digits is split 3-4-4: 12345678901 becomes
        // 123-4567-8901, and input without such a run comes back unchanged.
        val pattern = "(\\d{3})(\\d{4})(\\d{4})"
        phoneNumber.replaceFirst(pattern.toRegex(), "$1-$2-$3")
    }
}

fun formatCurrency(amount: Int?): String {
    return amount?.let {
        // Grouping follows the default locale, so 1234567 becomes 1,234,567 before the currency
        // suffix under an English or Korean locale.
        String.format("%,d원", it)
    } ?: ""
}

fun formatTime(time: String): String {
    val inputFormat = SimpleDateFormat("HH:mm:ss", Locale.KOREA)
    val outputFormat = SimpleDateFormat("H시 mm분", Locale.KOREA)

    val date = inputFormat.parse(time)
    return if (date != null) {
        outputFormat.format(date)
    } else {
        ""
    }
}

/**
 * Unlike formatTime, drops zero minutes and never pads: 10:00:00 gives 10시, 09:05:00 gives 9시 5분,
 * seconds ignored; any parse failure, including an empty string, is logged and yields an empty
 * string.
 */
fun String.convertTimeStringToDeliveryTimeFormat(): String {
    try {
        // "10:00:00" 형식의 시간 문자열 파싱
        val inputFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val time = inputFormat.parse(this)

        // 파싱된 시간을 Calendar 객체로 변환
        val calendar = Calendar.getInstance().apply {
            time.let { setTime(it!!) }
        }

        // 10:00:00 형식의 시간을 "10시" 또는 "10시 20분" 등으로 변환
        val outputFormat = if (calendar.get(Calendar.MINUTE) > 0) {
            SimpleDateFormat("H시 m분", Locale.getDefault())
        } else {
            SimpleDateFormat("H시", Locale.getDefault())
        }
        return outputFormat.format(time)
    } catch (e: Exception) {
        // 파싱 오류가 발생한 경우 빈 값 반환
        QLogger.v("convertStringTimeToFormatString error ->${e.message}")
        return ""
    }
}

fun formatDateYearMonthDay(dateString: String): String {
    if (dateString.isEmpty()) {
        return ""
    }

    // java.time parsing is strict, so fractional seconds or a zone offset throw
    // DateTimeParseException instead of returning an empty string.
    val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
    val outputFormatter = DateTimeFormatter.ofPattern("yyyy.MM.dd")
    val dateTime = LocalDateTime.parse(dateString, inputFormatter)
    return dateTime.format(outputFormatter)
}
