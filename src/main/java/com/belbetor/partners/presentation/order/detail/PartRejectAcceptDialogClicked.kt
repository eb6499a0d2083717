/*
 * Handles the part-reject accept dialog click by reducing state through a
 * PartRejectAcceptDialogReducer built for the given dialog type.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handlePartRejectAcceptDialogClicked(dialogType: PartRejectDialogType) {
    reduce {
        PartRejectAcceptDialogReducer(dialogType)(this)
    }
}
