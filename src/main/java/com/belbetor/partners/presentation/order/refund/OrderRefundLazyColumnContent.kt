/*
 * Fills a lazy list with the refund screen's rows in a fixed order: request time, product count,
 * one row per product group, a divider, the refund reason, a second divider and a bottom notice.
 * The class is itself a function over LazyListScope. The extension below just builds it from the
 * state and the photo-detail callback and applies it to the receiving list. The private wrappers
 * hand that same state to each row's body.
 */
package com.belbetor.partners.presentation.order.refund

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Holds one state snapshot and never updates it, so new state needs a new instance.
 */
class OrderRefundLazyColumnContent(
    private val orderRefundState: OrderRefundState,
    private val onRefundPhotoDetailClicked: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Keys are fixed strings, or index-based strings for products, so they stay unique. With two
     * product groups the keys are order_refund_product_0 and order_refund_product_1. An empty
     * product list adds no rows between the count and the first divider.
     */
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
            with(OrderRefundProductItemContent(orderRefundState)) { invoke(index) }
        }

        // Each divider body runs with this item scope as its receiver.
        listScope.item(key = "order_refund_middle_divider") {
            ComposableSingletonsOrderRefundScreenKt.middleDivider(this)
        }

        /** 주문 환불 : 환불 사유 */
        listScope.item(key = "order_refund_reason") {
            // Only the reason row receives the photo-detail callback.
            OrderRefundReason(orderRefundState, onRefundPhotoDetailClicked)
        }

        listScope.item(key = "order_refund_last_divider") {
            ComposableSingletonsOrderRefundScreenKt.lastDivider(this)
        }

        listScope.item(key = "order_refund_bottom") {
            OrderRefundBottom()
        }
    }
}

/** The refund list as the screen calls it: the content above, added to this list. */
fun LazyListScope.OrderRefundListContent(
    state: OrderRefundState,
    onRefundPhotoDetailClicked: () -> Unit,
) = OrderRefundLazyColumnContent(state, onRefundPhotoDetailClicked).invoke(this)

// The list's items under the names the content above calls, joined to their bodies in this package.
@Composable
private fun LazyItemScope.OrderRefundTime(state: OrderRefundState) = with(RefundRequestTimeItem(state)) { Content() }

@Composable
private fun LazyItemScope.OrderRefundCount(state: OrderRefundState) = with(RefundProductCountItem(state)) { Content() }

@Composable
private fun LazyItemScope.OrderRefundReason(state: OrderRefundState, onRefundPhotoDetailClicked: () -> Unit) =
    with(OrderRefundDetailItemContent(state, onRefundPhotoDetailClicked)) { invoke() }

/**
 * The notice takes no state, so it is the same for every refund.
 */
@Composable
private fun LazyItemScope.OrderRefundBottom() = ComposableSingletonsOrderRefundScreenKt.bottomNotice(this)
