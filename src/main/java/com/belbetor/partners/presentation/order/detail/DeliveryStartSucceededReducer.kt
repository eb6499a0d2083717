package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Closes the order dialog but leaves the loading flag untouched.
 */
internal object DeliveryStartSucceededReducer : Reducer {
    override fun invoke(reduce: SimpleContext<OrderDetailState>): OrderDetailState =
        reduce.state.copy(orderDetailDialogState = false)
}
