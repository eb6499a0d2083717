/*
 * Starts navigation to the partial-reject screen through a side effect, without changing state.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.util.const_.IntentConst
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleOrderPartRejectButtonClicked() {
        // A null orderId falls back to IntentConst.DEFAULT_ORDER_ID, so the side effect still
        // carries an id.
        postSideEffect(
            OrderDetailSideEffect.NavigateOrderPartReject(
                state.getDetailOrderEntity.orderId
                    ?: IntentConst.DEFAULT_ORDER_ID
            )
        )
}
