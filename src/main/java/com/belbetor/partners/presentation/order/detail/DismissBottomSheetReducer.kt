package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Hides the delivery type sheet without touching the selected deliveryType.
 */
internal object DismissBottomSheetReducer : Reducer {
    override fun invoke(reduce: SimpleContext<OrderDetailState>): OrderDetailState =
        reduce.state.copy(showDeliveryTypeBottomSheet = false)
}
