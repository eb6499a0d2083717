/*
 * Returns a copy of the state with isLoading false, ending the order detail load and keeping all
 * other fields.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object GetOrderDetailDoneReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {

    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState =
        context.state.copy(isLoading = false)
}
