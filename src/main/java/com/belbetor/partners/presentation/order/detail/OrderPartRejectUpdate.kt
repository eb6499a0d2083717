/*
 * Reduces the order-detail state so it lists the products still open to partial rejection, via
 * OrderPartRejectUpdateReducer.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleOrderPartRejectUpdate() {
    reduce {
        OrderPartRejectUpdateReducer()
    }
}
