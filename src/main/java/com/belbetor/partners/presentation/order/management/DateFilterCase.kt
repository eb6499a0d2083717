/*
 * Lists the date-range filter choices, each with a display label.
 */
package com.belbetor.partners.presentation.order.management

enum class DateFilterCase(val typeName: String){
    TODAY("오늘"),
    WEEKS("지난 7일"),
    TWO_WEEKS("지난 14일"),
    INPUT("직접 설정")
}
