package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

fun OrderDetailViewModel.onDismissOrderSoldOutConfirmDialog() {
    intent {
        // Delegates to the state's own helper, so the reset rules stay in one place.
        reduce { state.dismissOrderSoldOutConfirmDialogState() }
    }
}
