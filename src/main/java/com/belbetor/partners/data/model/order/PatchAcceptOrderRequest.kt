package com.belbetor.partners.data.model.order

import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.domain.model.order.PatchAcceptOrderRequestEntity
import kotlinx.serialization.Serializable

/**
 * Body of accept, delivery start and delivery-type change: the orders and the delivery type.
 */
@Serializable
data class PatchAcceptOrderRequest(
    val orderIds: List<Int>,
    val deliveryType: DeliveryTypeState
)

fun PatchAcceptOrderRequestEntity.toDataModel(): PatchAcceptOrderRequest =
    PatchAcceptOrderRequest(orderIds, deliveryType)
