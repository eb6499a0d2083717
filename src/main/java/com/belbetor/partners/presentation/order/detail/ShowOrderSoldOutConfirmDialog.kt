/*
 * Handles the request to show the sold-out confirm dialog by setting its flag in state through
 * SoldOutConfirmDialogShownReducer.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleShowOrderSoldOutConfirmDialog() {
    reduce {
        SoldOutConfirmDialogShownReducer()
    }
}
