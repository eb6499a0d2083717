/*
 * Turns the serialized accept-order response into its domain entity by passing its orderIds
 * straight to the entity's only shown argument.
 */
@file:JvmName("PatchAcceptOrderResponseKt")

package com.belbetor.partners.data.model.order

import com.belbetor.partners.domain.model.order.PatchAcceptOrderEntity

fun PatchAcceptOrderResponse.toEntity(): PatchAcceptOrderEntity {
    return PatchAcceptOrderEntity(
        orderIds = this.orderIds
    )
}
