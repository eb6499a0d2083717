/*
 * Handles the back button by posting a NavigateBack side effect; the state is left unchanged.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleBackButtonClicked() {
    postSideEffect(OrderDetailSideEffect.NavigateBack)
}
