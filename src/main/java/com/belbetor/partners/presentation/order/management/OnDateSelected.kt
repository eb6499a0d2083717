/*
 * Stores a picked date string in startDate or endDate, chosen by which end is currently selected
 * in the state.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderManagementState, OrderManagementSideEffect>.onDateSelected(date: String) {
    // The date string is stored as given, with no parsing or ordering check against the other end.
    when (state.selectedStartEndDateType) {
        StartEndDateType.START_DATE -> reduce {
            state.copy(
                startDate = date,
            )
        }
        StartEndDateType.END_DATE -> reduce {
            state.copy(
                endDate = date,
            )
        }
    }
}
