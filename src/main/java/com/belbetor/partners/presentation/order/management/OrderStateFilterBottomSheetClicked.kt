/*
 * Handles a click on the order-state filter bottom sheet by applying
 * OnOrderStateFilterBottomSheetClickedReducer to the Orbit state.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderManagementState, OrderManagementSideEffect>.orderStateFilterBottomSheetClicked() {
    reduce(OnOrderStateFilterBottomSheetClickedReducer)
}
