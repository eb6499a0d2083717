/*
 * Sets a fixed invalid-barcode error message in state, leaving the loading flag and every other
 * field unchanged.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PutBarcodeButtonClickedInvalidReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState = context.state.copy(
        putBarcodeErrorMessage = "*유효하지 않은 바코드입니다."
    )
}
