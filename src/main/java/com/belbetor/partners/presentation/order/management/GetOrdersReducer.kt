/*
 * Reducer that zeroes ordersAllCount and sets isSearchResultEmpty true;
 * GetOrdersAllCountResultReducer is what sets both from a count response.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object GetOrdersReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>) =
        context.state.copy(
            ordersAllCount = 0,
            isSearchResultEmpty = true
        )
}
