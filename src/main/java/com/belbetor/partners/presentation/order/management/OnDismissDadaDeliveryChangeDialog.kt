/*
 * Closes the dada delivery change dialog: reduce hands its context to the reducer object, and the
 * copy it returns becomes the new state.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<OrderManagementState, OrderManagementSideEffect>.onDismissDadaDeliveryChangeDialog() {
    reduce {
        OnDismissDadaDeliveryChangeDialogReducer(this)
    }
}
