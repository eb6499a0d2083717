/*
 * Sets orderSoldOutConfirmDialogState to false to hide the sold-out confirm dialog; every other
 * state field is copied unchanged.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object DismissOrderSoldOutConfirmDialogReducer : Reducer {
    override fun invoke(reduce: SimpleContext<OrderDetailState>): OrderDetailState =
        reduce.state.copy(orderSoldOutConfirmDialogState = false)
}
