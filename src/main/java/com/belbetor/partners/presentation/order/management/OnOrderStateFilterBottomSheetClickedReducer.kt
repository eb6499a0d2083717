/*
 * Reducer object that opens the order state filter bottom sheet by setting
 * orderStateFilterBottomSheetDialog to true in a copy of the current state.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object OnOrderStateFilterBottomSheetClickedReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>) = context.state.copy(
        orderStateFilterBottomSheetDialog = true
    )
}
