package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Cancelling closes the order warning dialog but leaves isDeliveryStarted untouched.
 */
internal object DeliveryStartCancelledReducer : Reducer {
    override fun invoke(reduce: SimpleContext<OrderDetailState>): OrderDetailState =
        reduce.state.copy(isShowOrderWarningDialog = false)
}
