/*
 * Closes the part-reject accept dialog and clears the loading flag in one copy, so both change
 * together and every other field stays as it was.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object PartRejectAcceptDialogHideReducer : (SimpleContext<OrderDetailState>) -> OrderDetailState {
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState = context.state.copy(
        isLoading = false,
        partRejectAcceptDialog = false
    )
}
