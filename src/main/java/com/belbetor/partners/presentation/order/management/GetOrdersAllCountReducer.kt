/*
 * Reducer that sets shouldGetOrderCount true; GetOrdersAllCountResetReducer sets the same flag
 * back to false.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object GetOrdersAllCountReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>) =
        context.state.copy(
            shouldGetOrderCount = true
        )
}
