package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * 결제 툴팁 클릭
 * @param content 툴팁 내용
 */
internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleOrderPaymentToolTipClicked(content: String) {
    // The reducer built from the content replaces state; this handler posts no side effect.
    reduce(paymentToolTipReducer(content))
}
