package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Needs the view model to read networkPreference when choosing which dialog to close.
 */
internal class DismissClickedReducer(private val model: OrderDetailViewModel) : Reducer {
    /**
     * Dada Express with a waiting order closes the delivery-type dialog; any other case closes the
     * plain order dialog.
     */
    override fun invoke(reduce: SimpleContext<OrderDetailState>): OrderDetailState =
        if (model.networkPreference.isDadaExpress && reduce.state.getDetailOrderEntity.orderState == OrderDetailStateType.ORDER_WAIT.name) {
            reduce.state.copy(dadaOrderDetailDialogState = false)
        } else {
            reduce.state.copy(orderDetailDialogState = false)
        }
}
