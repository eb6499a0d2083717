package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

fun OrderDetailViewModel.onOrderPaymentToolTipClicked(content: String) {
    intent {
        reduce {
            // Text and visibility are set in one reduce, so the dialog never shows the previous
            // content.
            state.copy(
                isVisiblePaymentContentDialog = true,
                paymentContentDialogData = content
            )
        }
    }

}
