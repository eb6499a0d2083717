/*
 * Builds a reducer that opens the payment info dialog with the given text, for callers to pass to
 * reduce.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The dismiss handler only clears the flag, so this content stays in state.
 */
internal fun paymentToolTipReducer(content: String): SimpleContext<OrderDetailState>.() -> OrderDetailState =
        {
            state.copy(
                orderPaymentInfoDialog = true,
                orderPaymentContent = content
            )
        }
