/*
 * Reducer object that returns a state copy with orderDateNumberPickerBottomSheetDialog set to
 * false; this flag is the one the select date dismissal clears.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object OnDismissSelectDateBottomSheetDialogReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>) = context.state.copy(
        orderDateNumberPickerBottomSheetDialog = false
    )
}
