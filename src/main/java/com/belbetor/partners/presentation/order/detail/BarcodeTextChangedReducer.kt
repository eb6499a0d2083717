/*
 * Copies the state with barcodeEditText replaced by the barcode fixed at construction, so each new
 * text value needs a new instance.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class BarcodeTextChangedReducer(private val barcode: String) :
    (SimpleContext<OrderDetailState>) -> OrderDetailState {

    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState =
        context.state.copy(barcodeEditText = barcode)
}
