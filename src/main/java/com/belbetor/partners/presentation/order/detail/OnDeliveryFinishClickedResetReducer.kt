package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Sets finishOrder back to false without touching isDeliveryFinishDialog, which the clear reducer
 * handles separately.
 */
internal object OnDeliveryFinishClickedResetReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState {
        return context.state.copy(finishOrder = false)
    }
}
