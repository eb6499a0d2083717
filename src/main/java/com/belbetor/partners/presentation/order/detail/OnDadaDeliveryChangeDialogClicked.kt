/*
 * Opens the delivery change dialog by setting dadaDeliveryChangeDialogState to true;
 * OnDadaDeliveryChangeClickedReducer sets it back to false.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleDadaDeliveryChangeDialogClicked() {
    reduce {
        state.copy(
            dadaDeliveryChangeDialogState = true,
        )
    }
}
