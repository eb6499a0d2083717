/*
 * Reducer object that copies the current state with dadaDeliveryChangeDialogState set to false and
 * leaves every other field as it was.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object OnDismissDadaDeliveryChangeDialogReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>) = context.state.copy(
        dadaDeliveryChangeDialogState = false
    )
}
