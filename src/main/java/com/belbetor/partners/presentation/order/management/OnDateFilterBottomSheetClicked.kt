/*
 * Opens the date filter bottom sheet by setting dateFilterBottomSheetDialog to true in the state.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderManagementState, OrderManagementSideEffect>.onDateFilterBottomSheetClicked() = reduce {
    state.copy(dateFilterBottomSheetDialog = true)
}
