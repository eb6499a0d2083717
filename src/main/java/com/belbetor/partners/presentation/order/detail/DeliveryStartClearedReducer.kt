package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Resets isLoading to false, undoing DeliveryStartedReducer; nothing else changes.
 */
internal object DeliveryStartClearedReducer : Reducer {
    override fun invoke(reduce: SimpleContext<OrderDetailState>): OrderDetailState =
        reduce.state.copy(isLoading = false)
}
