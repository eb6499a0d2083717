/*
 * Raises currentPartRejectCount by one on the order product whose orderProductId matches the given
 * product's, so a count of 2 becomes 3; no upper limit is checked here.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.OrderProductEntity
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PlusButtonClickedReducer(
    private val orderProduct: OrderProductEntity?
) : (SimpleContext<OrderDetailState>) -> OrderDetailState {
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState = context.state.copy(
        getDetailOrderEntity = context.state.getDetailOrderEntity.copy(
            orderProducts = context.state.getDetailOrderEntity.orderProducts?.map {
                if (it.orderProductId == orderProduct?.orderProductId) {
                    it.copy(
                        currentPartRejectCount = (it.currentPartRejectCount + 1)
                    )
                } else {
                    it
                }
            }
        )
    )
}
