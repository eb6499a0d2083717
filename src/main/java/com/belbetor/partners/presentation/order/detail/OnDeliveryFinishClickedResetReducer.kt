package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Sets isLoading back to false without touching orderDetailDialogState, which the clear reducer
 * handles separately.
 */
internal object OnDeliveryFinishClickedResetReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState {
        return context.state.copy(isLoading = false)
    }
}
