package com.belbetor.partners.presentation.order.refund

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Invoked as a LazyColumn content lambda, so items appear in exactly the order they are added
 * here; every key must stay unique within the list.
 */
class OrderRefundLazyColumnContent(
    private val orderRefundState: OrderRefundState,
    private val onRefundPhotoDetailClicked: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        /** 주문 환불 : 환불 정보 */
        listScope.item(key = "order_refund_time") {
            OrderRefundTime(orderRefundState)
        }
        listScope.item(key = "order_refund_count") {
            OrderRefundCount(orderRefundState)
        }

        /** 주문 환불 : 환불 리스트 정보 */
        listScope.items(
            count = orderRefundState.orderRefundProductList.size,
            key = { index -> "order_refund_product_$index" },
        ) { index ->
            OrderRefundProductItem(orderRefundState.orderRefundProductList[index])
        }

        // Two separate dividers need distinct keys, since duplicate keys in one lazy list throw at
        // runtime.
        listScope.item(key = "order_refund_middle_divider") {
            OrderRefundDivider()
        }

        /** 주문 환불 : 환불 사유 */
        listScope.item(key = "order_refund_reason") {
            OrderRefundReason(orderRefundState, onRefundPhotoDetailClicked)
        }

        listScope.item(key = "order_refund_last_divider") {
            OrderRefundDivider()
        }

        listScope.item(key = "order_refund_bottom") {
            OrderRefundBottom()
        }
    }
}
