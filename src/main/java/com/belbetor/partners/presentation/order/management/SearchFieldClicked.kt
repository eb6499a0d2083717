/*
 * Handles a tap on the search field by posting a NavigateToSearch side effect, without changing
 * any state.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<OrderManagementState, OrderManagementSideEffect>.searchFieldClicked() {
    postSideEffect(OrderManagementSideEffect.NavigateToSearch)
}
