/*
 * Ends the approve loading phase: returns a copy of the state with isLoading set to false and
 * nothing else changed.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object ApproveClickedDoneReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {

    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState =
        context.state.copy(isLoading = false)
}
