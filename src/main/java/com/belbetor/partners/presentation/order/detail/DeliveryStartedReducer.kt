package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/* =========================================================
 * Delivery / Dialog / Bottom Sheet 계열
 * ========================================================= */

internal object DeliveryStartedReducer : Reducer {
    /**
     * Sets only the loading flag; every other field is carried over unchanged by the data-class
     * copy.
     */
    override fun invoke(reduce: SimpleContext<OrderDetailState>): OrderDetailState =
        reduce.state.copy(isLoading = true)
}
