/*
 * On a sold-out product click, builds SoldOutProductReducer with that product and invokes it on
 * the reduce context, flipping the product's selection.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.OrderProductEntity
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleSoldOutProductClicked(orderProduct: OrderProductEntity) {
    reduce {
        SoldOutProductReducer(orderProduct).invoke(this)
    }
}
