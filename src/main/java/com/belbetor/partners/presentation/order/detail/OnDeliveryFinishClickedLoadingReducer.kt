package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Sets isLoading to true; OnDeliveryFinishClickedResetReducer sets it back to false, and other
 * fields are untouched.
 */
internal object OnDeliveryFinishClickedLoadingReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState {
        return context.state.copy(isLoading = true)
    }
}
