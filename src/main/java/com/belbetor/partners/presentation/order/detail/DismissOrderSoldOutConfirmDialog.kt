/*
 * Closes the sold-out confirmation dialog by replacing state with
 * dismissOrderSoldOutConfirmDialogState(), posting no side effect.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleDismissOrderSoldOutConfirmDialog() {
        reduce { state.dismissOrderSoldOutConfirmDialogState() }
}
