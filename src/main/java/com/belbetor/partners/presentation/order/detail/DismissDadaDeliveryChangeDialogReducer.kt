package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Clears dadaDeliveryChangeDialogState, the flag name as declared in the state.
 */
internal object DismissDadaDeliveryChangeDialogReducer : Reducer {
    override fun invoke(reduce: SimpleContext<OrderDetailState>): OrderDetailState =
        reduce.state.copy(dadaDeliveryChangeDialogState = false)
}
