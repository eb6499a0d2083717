/*
 * Hides the order state filter bottom sheet: reduce gives the reducer its context, and the copy it
 * returns becomes the new state.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<OrderManagementState, OrderManagementSideEffect>.onDismissOrderStateFilterBottomSheetDialog() {
    reduce {
        OnDismissOrderStateFilterBottomSheetDialogReducer(this)
    }
}
