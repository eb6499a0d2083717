package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Only closes the order dialog flag; isLoading keeps whatever value it had before.
 */
internal object OnDeliveryFinishClickedClearReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState {
        return context.state.copy(orderDetailDialogState = false)
    }
}
