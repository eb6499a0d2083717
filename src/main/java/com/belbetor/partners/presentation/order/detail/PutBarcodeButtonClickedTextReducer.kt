/*
 * Replaces the barcode error message with an empty string, changing no other field.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PutBarcodeButtonClickedTextReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState = context.state.copy(
        putBarcodeErrorMessage = ""
    )
}
