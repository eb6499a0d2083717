/*
 * Maps the domain delivery-finish entity to its serializable request model, handing over orderIds,
 * the only field either side carries.
 */
@file:JvmName("PatchDeliveryFinishRequestKt")

package com.belbetor.partners.data.model.order

import com.belbetor.partners.domain.model.order.PatchDeliveryFinishRequestEntity

fun PatchDeliveryFinishRequestEntity.toDataModel(): PatchDeliveryFinishRequest {
    return PatchDeliveryFinishRequest(
        orderIds = this.orderIds
    )
}
