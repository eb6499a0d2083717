package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Closes both approve dialogs on success, the plain one and the delivery-type one, so neither
 * stays open over the reloaded order.
 */
internal object ApproveClickedSuccessReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {

    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState =
        context.state.copy(
            orderDetailDialogState = false,
            dadaOrderDetailDialogState = false,
        )
}
