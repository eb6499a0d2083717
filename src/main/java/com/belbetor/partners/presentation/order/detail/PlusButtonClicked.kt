/*
 * Passes the tapped product to PlusButtonClickedReducer, which raises that product's part-reject
 * count by one in state.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.OrderProductEntity
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handlePlusButtonClicked(
    orderProduct: OrderProductEntity?
) {
    reduce(PlusButtonClickedReducer(orderProduct))
}
