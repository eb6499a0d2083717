/*
 * Handles a tap on an order row by posting a navigate-to-detail side effect that carries the order
 * id and leaves the state untouched.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

suspend fun SimpleSyntax<OrderManagementState, OrderManagementSideEffect>.onOrderItemClick(
    orderId: Int,
) {
    postSideEffect(OrderManagementSideEffect.NavigateToOrderDetail(orderId))
}
