/*
 * Lowers by one the part-reject count of a single order product in the detail state, leaving every
 * other product and field unchanged.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.OrderProductEntity

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleMinusButtonClicked(
    orderProduct: OrderProductEntity?
) {
        reduce {
            state.copy(
                getDetailOrderEntity = state.getDetailOrderEntity.copy(
                    orderProducts = state.getDetailOrderEntity.orderProducts?.map {
                        // Products are matched by orderProductId, so a matching count of 2 becomes
                        // 1. A null product list stays null because the map is skipped.
                        if (it.orderProductId == orderProduct?.orderProductId)
                            it.copy(
                                currentPartRejectCount = it.currentPartRejectCount - 1
                            )
                        else it
                    },
                )
            )
        }
}
