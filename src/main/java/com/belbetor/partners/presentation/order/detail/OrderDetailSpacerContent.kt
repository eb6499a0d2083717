/*
 * Adds a 16dp spacer to the lazy list only while the order is in ORDER_WAIT or DELIVERY_WAIT and
 * at least one product has fewer than two partial rejections; otherwise it emits nothing.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class OrderDetailSpacerContent(
    private val orderDetailState: OrderDetailState,
) {

    @Composable
    fun LazyItemScope.invoke() {
        if (orderDetailState.getDetailOrderEntity.orderState == OrderDetailStateType.ORDER_WAIT.name || orderDetailState.getDetailOrderEntity.orderState == OrderDetailStateType.DELIVERY_WAIT.name) {
            // A null partialRejectCount counts as zero, so products never partially rejected
            // qualify.
            val orderProductList = orderDetailState.getDetailOrderEntity.orderProducts?.filter {
                (it.partialRejectCount ?: 0) < 2
            }

            if (!orderProductList.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
