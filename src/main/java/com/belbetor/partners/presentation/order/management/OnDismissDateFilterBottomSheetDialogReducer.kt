/*
 * Stateless reducer that returns a copy of the current state with dateFilterBottomSheetDialog
 * cleared to false, so running it again changes nothing.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object OnDismissDateFilterBottomSheetDialogReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>) = context.state.copy(
        dateFilterBottomSheetDialog = false
    )
}
