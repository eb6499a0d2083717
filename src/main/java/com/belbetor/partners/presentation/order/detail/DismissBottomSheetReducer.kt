package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Hides the part-reject reason sheet without touching the chosen reason.
 */
internal object DismissBottomSheetReducer : Reducer {
    override fun invoke(reduce: SimpleContext<OrderDetailState>): OrderDetailState =
        reduce.state.copy(partRejectBottomSheetState = false)
}
