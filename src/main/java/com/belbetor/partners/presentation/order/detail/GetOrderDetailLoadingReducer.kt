/*
 * Starts an order detail fetch: sets isLoading true and resets barcodeEditText to an empty string
 * in the copied state.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object GetOrderDetailLoadingReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {

    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState =
        context.state.copy(
            isLoading = true,
            barcodeEditText = "",
        )
}
