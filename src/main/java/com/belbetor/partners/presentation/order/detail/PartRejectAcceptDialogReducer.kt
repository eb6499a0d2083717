package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * 부분 거절 수락 혹은 거절 Dialog Reducer
 */
internal class PartRejectAcceptDialogReducer(private val dialogType: PartRejectDialogType) :
    (SimpleContext<OrderDetailState>) -> OrderDetailState {
    /**
     * Opens the accept dialog and records which dialog type to show.
     */
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState =
        context.state.copy(partRejectAcceptDialog = true, partRejectDialogType = dialogType)
}
