package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.util.const_.IntentConst
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * 주문 거절 이동
 */
 internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleOrderRejectNavigated() {
    val soldOutActionType = state.getDetailOrderEntity.soldOutActionType

    // Closes the sold-out question dialog only when it could have been opened for "CANCEL_ALL";
    // navigation happens in every case.
    if (soldOutActionType?.enum ?: "" == "CANCEL_ALL") {
        reduce {
            state.copy(orderSoldOutDialogState = false)
        }
    }
    val orderId = state.getDetailOrderEntity.orderId
    // A missing order id is passed as -1.
    postSideEffect(OrderDetailSideEffect.NavigateOrderReject(orderId ?: IntentConst.DEFAULT_ORDER_ID))
}
