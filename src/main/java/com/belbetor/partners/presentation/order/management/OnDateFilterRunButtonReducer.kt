package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Closes the sheet and copies the pending dateFilter into appliedDateFilter; until then, choices
 * stay unapplied.
 */
internal object OnDateFilterRunButtonReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(reduce: SimpleContext<OrderManagementState>): OrderManagementState = reduce.state.copy(
        dateFilterBottomSheetDialog = false,
        selectedDateFilter = reduce.state.dateFilter,
    )
}
