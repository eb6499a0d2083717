/*
 * Reducer that closes the delivery change dialog and raises shouldGetOrderCount;
 * DadaDeliveryChangeResetReducer lowers that flag again.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleContext

object DadaDeliveryChangeReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>) =
        context.state.copy(
            shouldGetOrderCount = true,
            dadaDeliveryChangeDialogState = false
        )
}
