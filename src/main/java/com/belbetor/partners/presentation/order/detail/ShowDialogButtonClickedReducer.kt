package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ShowDialogButtonClickedReducer(
    private val viewModel: OrderDetailViewModel
) : (SimpleContext<OrderDetailState>) -> OrderDetailState {
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState {
        // Shows the delivery-type dialog only when both conditions hold; any other order state
        // shows the plain order dialog.
        return if (viewModel.networkPreference.isDadaExpress && context.state.getDetailOrderEntity.orderState == OrderDetailStateType.ORDER_WAIT.name) {
            context.state.copy(
                dadaOrderDetailDialogState = true
            )
        } else {
            context.state.copy(
                orderDetailDialogState = true
            )
        }
    }
}
