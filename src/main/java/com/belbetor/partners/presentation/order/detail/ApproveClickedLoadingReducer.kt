/*
 * Starts the approve loading phase: returns a copy of the order detail state with isLoading true
 * and other fields untouched.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object ApproveClickedLoadingReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {

    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState =
        context.state.copy(isLoading = true)
}
