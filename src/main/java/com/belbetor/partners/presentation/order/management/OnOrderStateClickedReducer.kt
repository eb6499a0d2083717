/*
 * Reducer built for each click with the chosen order state, which it writes into
 * selectedOrderState of a state copy; a null orderState stores null there.
 */
package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.DashBoardOrderState

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class OnOrderStateClickedReducer(
    private val orderState: DashBoardOrderState?
) : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>) = context.state.copy(
        selectedOrderState = orderState
    )
}
