package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.OrdersContentEntity
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Delegates the whole state change to DadaDeliveryChangeDialogReducer, so this entry point only
 * routes the clicked order into it.
 */
internal suspend fun SimpleSyntax<OrderManagementState, OrderManagementSideEffect>.onDadaDeliveryChangeDialogClicked(
    ordersContentEntity: OrdersContentEntity,
) = reduce {
    DadaDeliveryChangeDialogReducer(ordersContentEntity)(this)
}
