/*
 * Reducer that sets shouldGetOrderCount false, the counterpart of GetOrdersAllCountReducer; its
 * body is identical to DadaDeliveryChangeResetReducer.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object GetOrdersAllCountResetReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>) =
        context.state.copy(
            shouldGetOrderCount = false
        )
}
