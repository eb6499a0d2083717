/*
 * Dismisses the select date bottom sheet by running its reducer inside reduce, which stores the
 * returned copy of the state.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<OrderManagementState, OrderManagementSideEffect>.onDismissSelectDateBottomSheetDialog() {
    reduce {
        OnDismissSelectDateBottomSheetDialogReducer(this)
    }
}
