package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

fun OrderDetailViewModel.onDismissPaymentContentDialog() {
    intent {
        reduce {
            // Only hides the dialog; paymentContentDialogData keeps its last text until the next
            // tooltip click.
            state.copy(
                isVisiblePaymentContentDialog = false
            )
        }
    }
}
