/*
 * Orbit intent body that posts the PopBackStack side effect without changing any state; whatever
 * collects the side effects acts on it.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun onBackButtonClicked(
        syntax: SimpleSyntax<OrderManagementState, OrderManagementSideEffect>
) {
    syntax.postSideEffect(OrderManagementSideEffect.PopBackStack)
}
