/*
 * Applies the chosen reject reason to the currently selected product in the order's product list
 * and also records it in currentPartReject, both within one reduce so they change together.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.PartRejectReason
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleCurrentPartRejectChange(
    partRejectReason: PartRejectReason?,
) {
    reduce {
        state.copy(
            getDetailOrderEntity = state.getDetailOrderEntity.copy(
                orderProducts = state.getDetailOrderEntity.orderProducts?.map {
                    // With a null selectedProduct the comparison is against null, so only a
                    // product with a null orderProductId would change; currentPartReject is set
                    // either way.
                    if (it.orderProductId == state.selectedProduct?.orderProductId) {
                        it.copy(currentPartRejectReason = partRejectReason)
                    } else {
                        it
                    }
                }
            ),
            currentPartReject = partRejectReason
        )
    }
}
