package com.belbetor.partners.util

// Extension forms of the helpers in Util.kt, as the screens call them (a separate file: same JVM names).

/** Extension form of [convertDateTime], as the order list calls it. */
fun String.convertDateTime(): String = convertDateTime(this)

/** Extension form of [parseDate]. */
fun String.parseDate(): Triple<Int, Int, Int> = parseDate(this)

/** Extension form of [formatCurrency]: `12000.formatCurrency()` gives "12,000원", null gives "". */
fun Int?.formatCurrency(): String = formatCurrency(this)

/** Extension form of [formatDateYearMonthDay]. */
fun String.formatDateYearMonthDay(): String = formatDateYearMonthDay(this)
