/*
 * Reducer that clears the shouldGetOrderCount flag that DadaDeliveryChangeReducer sets, leaving
 * the dialog flag and all other fields as they are.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object DadaDeliveryChangeResetReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>) =
        context.state.copy(
            shouldGetOrderCount = false
        )
}
