/*
 * Formats the shared year, month and day references as a "%d-%02d-%02d" string and passes it to
 * the date-check callback on each invoke.
 */
package com.belbetor.partners.presentation.order.management

import kotlin.jvm.internal.Ref

class OrderDateCheckAction (
    private val onDateCheckButtonClicked: (String) -> Unit,
    private val selectedYear: Ref.IntRef,
    private val selectedMonth: Ref.IntRef,
    private val selectedDay: Ref.IntRef
) : () -> Unit {
    override fun invoke() =
        onDateCheckButtonClicked(
            String.format(
                "%d-%02d-%02d",
                selectedYear.element,
                selectedMonth.element + 1,
                selectedDay.element
            )
        )
}
