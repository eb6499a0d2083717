/*
 * Closes the date filter bottom sheet: reduce passes its context to the matching reducer, and the
 * result replaces the state.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<OrderManagementState, OrderManagementSideEffect>.onDismissDateFilterBottomSheetDialog() {
    reduce {
        OnDismissDateFilterBottomSheetDialogReducer(this)
    }
}
