/*
 * Opens the date number-picker bottom sheet through Orbit's reduce.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderManagementState, OrderManagementSideEffect>.selectDateBottomSheetDialog(
    selectDateType: StartEndDateType
) {
    reduce {
        // The sheet flag and the start-or-end choice are set in one copy, so the state records
        // which bound the open picker is for.
        state.copy(
            orderDateNumberPickerBottomSheetDialog = true,
            selectedStartEndDateType = selectDateType,
        )
    }
}
