/*
 * Reducer that sets initOrderManagementScreen true; InitOrderManagementReducer sets it back to
 * false while resetting the screen's filters.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object InitScreenReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>) =
        context.state.copy(
            initOrderManagementScreen = true
        )
}
