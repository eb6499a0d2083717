/*
 * Turns a refund tap into a side effect that navigates to the refund screen for the current order,
 * leaving state unchanged.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.util.const_.IntentConst
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * 환불 버튼 클릭
 */
internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleOrderRefundButtonClicked() {
    val orderId = state.getDetailOrderEntity.orderId
    // A null order id is replaced by IntentConst.DEFAULT_ORDER_ID.
    postSideEffect(OrderDetailSideEffect.NavigateOrderRefund(orderId ?: IntentConst.DEFAULT_ORDER_ID))
}
