/*
 * Toggles the sold-out selection of order products that match by orderProductId, and returns a
 * state whose detail entity carries the updated product list.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.OrderProductEntity
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class SoldOutProductReducer(private val orderProduct: OrderProductEntity) {

    operator fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState {
        return context.state.copy(
            getDetailOrderEntity = context.state.getDetailOrderEntity.copy(
                orderProducts = context.state.getDetailOrderEntity.orderProducts?.map {
                    if (it.orderProductId == orderProduct.orderProductId) {
                        // The new value comes from the stored product, so a stale argument still
                        // flips the current selection.
                        it.copy(isSoldOutSelected = !it.isSoldOutSelected)
                    } else {
                        it
                    }
                }
            )
        )
    }
}
