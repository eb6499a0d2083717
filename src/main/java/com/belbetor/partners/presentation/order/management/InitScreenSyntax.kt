/*
 * Orbit intent body that applies InitScreenReducer to the current state, raising the
 * initOrderManagementScreen flag.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun initScreenSyntax(
    syntax: SimpleSyntax<OrderManagementState, OrderManagementSideEffect>
) {
    syntax.reduce(InitScreenReducer)
}
