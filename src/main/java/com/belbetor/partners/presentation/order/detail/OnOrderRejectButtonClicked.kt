/*
 * Routes a reject tap one of two ways based on the order's sold-out action type: it either opens
 * the sold-out dialog or goes straight to the reject screen.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.util.const_.IntentConst
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * 주문 거절 버튼 클릭
 */
 internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleOrderRejectButtonClicked() {
    val soldOutActionType = state.getDetailOrderEntity.soldOutActionType

    // Elvis binds tighter than ==, so a null action type compares as "", and only an exact
    // "CANCEL_ALL" opens the dialog.
    if (soldOutActionType?.enum ?: "" == "CANCEL_ALL") {
        reduce { state.copy(orderSoldOutDialogState = true) }
    } else {
        val orderId = state.getDetailOrderEntity.orderId
        postSideEffect(OrderDetailSideEffect.NavigateOrderReject(orderId ?: IntentConst.DEFAULT_ORDER_ID))
    }
}
