/*
 * Copies the given isRefreshing value into the order-management state through Orbit's reduce,
 * leaving every other field unchanged.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderManagementState, OrderManagementSideEffect>.refreshingChanged(
    isRefreshing: Boolean
) {
    reduce {
        state.copy(
            isRefreshing = isRefreshing
        )
    }
}
