package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleDismissPaymentContentDialog() {
        reduce {
            // Only hides the dialog; orderPaymentContent keeps its last text until the next
            // tooltip click.
            state.copy(
                orderPaymentInfoDialog = false
            )
        }
}
