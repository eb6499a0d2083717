/*
 * Clears the sold-out dialog flag, then navigates to the sold-out selection screen with the
 * current order's id.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.util.const_.IntentConst
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * 품절 버튼 클릭
 */
internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleOrderSoldOutButtonClicked() {
    reduce { state.copy(orderSoldOutDialogState = false) }
    val orderId = state.getDetailOrderEntity.orderId
    // As in the reject and refund handlers, a null id becomes IntentConst.DEFAULT_ORDER_ID.
    postSideEffect(OrderDetailSideEffect.NavigateOrderSoldOutSelect(orderId ?: IntentConst.DEFAULT_ORDER_ID))
}
