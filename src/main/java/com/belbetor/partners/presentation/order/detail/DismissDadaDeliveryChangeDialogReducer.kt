package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Clears showDadaDeliveryChangDialog, the flag name as declared in the state.
 */
internal object DismissDadaDeliveryChangeDialogReducer : Reducer {
    override fun invoke(reduce: SimpleContext<OrderDetailState>): OrderDetailState =
        reduce.state.copy(showDadaDeliveryChangDialog = false)
}
