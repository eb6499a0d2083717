package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Opens the sold-out confirm dialog by setting its flag in state; nothing is loaded here.
 */
fun OrderDetailViewModel.onShowOrderSoldOutConfirmDialog() = intent {
    reduce {
        SoldOutConfirmDialogShownReducer()
    }
}
