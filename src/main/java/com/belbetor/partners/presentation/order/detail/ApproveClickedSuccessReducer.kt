package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Sets both approve flags to false on success, so neither the success flag nor the error flag
 * stays set.
 */
internal object ApproveClickedSuccessReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {

    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState =
        context.state.copy(
            isApproveSuccess = false,
            isApproveError = false,
        )
}
