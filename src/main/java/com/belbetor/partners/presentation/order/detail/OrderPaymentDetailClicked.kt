/*
 * Flips the visible flag of one payment-info row in orderPaymentTypeDetailVisible. Only the
 * argument's PaymentInfoType is used, and its Boolean is ignored.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleOrderPaymentDetailClicked(
    paymentInfoType: Pair<PaymentInfoType, Boolean>
) {
        reduce {
            // For example, [(A,false),(B,true)] clicked with A gives [(A,true),(B,true)]. If A is
            // absent, the list is replaced by an empty one.
            state.copy(
                orderPaymentTypeDetailVisible = state.orderPaymentTypeDetailVisible.let { pair ->
                    pair.find { it.first == paymentInfoType.first }?.let {
                        pair.map {
                            if (it.first == paymentInfoType.first) {
                                it.first to !it.second
                            } else {
                                it
                            }
                        }
                    } ?: listOf()
                }
            )
        }
}
