/*
 * Reducer for the filter's run button that returns a copy of the order-management state with the
 * chosen order state applied as the filter and the filter bottom sheet closed.
 */
package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.DashBoardOrderState
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Implements the reducer function type, so an instance can be passed directly to Orbit's reduce.
 */
internal class OrderStateFilterRunButtonReducer(
    private val orderState: DashBoardOrderState
) : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>): OrderManagementState {
        return context.state.copy(
            // ALL is stored as no filter
            selectedOrderState = if (orderState == DashBoardOrderState.ALL) {
                null
            } else {
                orderState
            },
            orderStateFilterBottomSheetDialog = false
        )
    }
}
