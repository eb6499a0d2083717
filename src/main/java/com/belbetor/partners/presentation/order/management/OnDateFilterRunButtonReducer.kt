package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Closes the sheet and copies the pending dateFilter into selectedDateFilter; until then, choices
 * stay unapplied.
 */
internal object OnDateFilterRunButtonReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>): OrderManagementState = context.state.copy(
        dateFilterBottomSheetDialog = false,
        selectedDateFilter = context.state.dateFilter,
    )
}
