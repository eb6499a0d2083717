/*
 * Renders one ordered product as a lazy-list item, binding the barcode-edit callback to that
 * product, then adds dividers. Which dividers appear depends on the item's position in
 * orderProducts, the order state and the sold-out action type, all read from the shared
 * OrderDetailState.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.domain.model.order.OrderProductEntity

internal class OrderProductItemsContent(
    private val orderDetailState: OrderDetailState,
    private val onBarCodeEditClicked: (OrderProductEntity) -> Unit
) {

    @Composable
    fun LazyItemScope.invoke(
        index: Int
    ) {
        // A null orderProducts list draws nothing; otherwise the index must lie within the list.
        val orderProductEntity = orderDetailState.getDetailOrderEntity.orderProducts?.get(index) ?: return
        OrderProductItem(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            orderProduct = orderProductEntity,
            state = orderDetailState,
            index = index,
            onBarCodeEditClicked = { onBarCodeEditClicked(orderProductEntity) },
        )

        // An extra divider is considered only in the ORDER_WAIT and DELIVERY_WAIT states, compared
        // against the enum names as strings.
        if (orderDetailState.getDetailOrderEntity.orderState == OrderDetailStateType.ORDER_WAIT.name || orderDetailState.getDetailOrderEntity.orderState == OrderDetailStateType.DELIVERY_WAIT.name) {
            // Products with fewer than two partial rejections qualify, and a null count is treated
            // as zero; at least one must qualify.
            val orderProductList = orderDetailState.getDetailOrderEntity.orderProducts?.filter {
                (it.partialRejectCount ?: 0) < 2
            }
            val soldOutActionType = orderDetailState.getDetailOrderEntity.soldOutActionType?.enum ?: ""

            if (
                soldOutActionType != "CANCEL_ALL" && !orderProductList.isNullOrEmpty()
            ) {
                // The extra divider goes only under the last item, such as index 2 of a
                // three-product list, and only when soldOutActionType is not CANCEL_ALL.
                if (index == (orderDetailState.getDetailOrderEntity.orderProducts?.size ?: 0) - 1) {
                    PartnersDivider(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        thickness = 1.5F
                    )
                }
            }
        }

        // Every item except the last gets a separating divider, so the last one gets a divider
        // only from the branch above.
        if (index != (orderDetailState.getDetailOrderEntity.orderProducts?.size
                ?: 0) - 1
        ) {
            PartnersDivider(modifier = Modifier.padding(horizontal = 16.dp), thickness = 1.5F)
        }
    }
}
