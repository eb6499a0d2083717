/*
 * Writes the free-text reject description into the matching product's currentPartRejectDisc and
 * leaves other products and currentPartReject unchanged.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.OrderProductEntity
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleCurrentPartRejectDisChanged(
    orderProduct: OrderProductEntity?,
    dis: String,
) {
    reduce {
        state.copy(
            getDetailOrderEntity = state.getDetailOrderEntity.copy(
                orderProducts = state.getDetailOrderEntity.orderProducts?.map {
                    // Unlike handleCurrentPartRejectChange, the target comes from the orderProduct
                    // argument, not selectedProduct; a null product list stays null through the
                    // safe call.
                    if (it.orderProductId == orderProduct?.orderProductId) {
                        it.copy(currentPartRejectDisc = dis)
                    } else {
                        it
                    }
                }
            )
        )
    }
}
