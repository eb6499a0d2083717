package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Resets isDeliveryStarted to false, undoing DeliveryStartedReducer; nothing else changes.
 */
internal object DeliveryStartClearedReducer : Reducer {
    override fun invoke(reduce: SimpleContext<OrderDetailState>): OrderDetailState =
        reduce.state.copy(isDeliveryStarted = false)
}
