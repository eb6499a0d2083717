/*
 * Sets the loading flag on the order detail state, leaving the part-reject dialog flag and every
 * other field unchanged.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartRejectAcceptDialogShowReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState = context.state.copy(
        isLoading = true
    )
}
