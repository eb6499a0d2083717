package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Written as a plain state function so it can be handed to reduce directly; it clears
 * dadaDeliveryChangeDialogState.
 */
internal object OnDadaDeliveryChangeClickedReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState {
        return context.state.copy(
            dadaDeliveryChangeDialogState = false,
        )
    }
}
