/*
 * Reducer object that clears orderStateFilterBottomSheetDialog to false in a state copy, undoing
 * OnOrderStateFilterBottomSheetClickedReducer, which sets the same flag to true.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object OnDismissOrderStateFilterBottomSheetDialogReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>) = context.state.copy(
        orderStateFilterBottomSheetDialog = false
    )
}
