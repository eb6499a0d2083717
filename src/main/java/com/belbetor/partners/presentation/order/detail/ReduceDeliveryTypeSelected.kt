/*
 * Wraps the delivery type in a new DeliveryTypeSelectedReducer and passes it to Orbit's reduce,
 * which applies it to the current state.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.DeliveryTypeState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleDeliveryTypeSelected(
    deliveryType: DeliveryTypeState,
) = reduce(DeliveryTypeSelectedReducer(deliveryType))
