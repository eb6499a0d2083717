/*
 * Sets the sold-out confirm dialog flag to true and keeps every other state field unchanged.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

fun SimpleContext<OrderDetailState>.SoldOutConfirmDialogShownReducer(): OrderDetailState {
    return state.copy(
        orderSoldOutConfirmDialogState = true
    )
}
