/*
 * Sets the loading flag on barcode submission; PutBarcodeButtonClickedResetReducer can clear it
 * again.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PutBarcodeButtonClickedReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState = context.state.copy(
        isLoading = true
    )
}
