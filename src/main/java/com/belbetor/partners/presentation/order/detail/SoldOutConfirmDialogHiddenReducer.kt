/*
 * These are paired reducers: one hides the sold-out confirm dialog and sets isLoading, and the
 * other clears only isLoading, leaving the dialog flag as it is.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

// Closes the sold-out confirm dialog and starts loading
fun SimpleContext<OrderDetailState>.SoldOutConfirmDialogHiddenReducer(): OrderDetailState {
    return state.copy(
        isLoading = true,
        orderSoldOutConfirmDialogState = false
    )
}

fun SimpleContext<OrderDetailState>.SoldOutConfirmDialogLoadingFinishedReducer(): OrderDetailState {
    return state.copy(
        isLoading = false
    )
}
