/*
 * Maps an order-reject response to its domain entity, built only from its orderId.
 */
@file:JvmName("PostOrderRejectResponseKt")

package com.belbetor.partners.data.model.order

import com.belbetor.partners.domain.model.order.PostOrderRejectEntity

fun PostOrderRejectResponse.toEntity(): PostOrderRejectEntity {
    return PostOrderRejectEntity(orderId)
}
