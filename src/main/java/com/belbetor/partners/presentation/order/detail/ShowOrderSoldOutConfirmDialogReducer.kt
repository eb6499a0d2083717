/*
 * Raises the sold-out confirmation dialog flag; all other dialog flags stay as they were.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object ShowOrderSoldOutConfirmDialogReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState = context.state.copy(
        orderSoldOutConfirmDialogState = true
    )
}
