/*
 * Wraps the deserialized list of delivery type strings into the domain DeliveryTypeEntity.
 */
@file:JvmName("GetDeliveryTypesResponseKt")

package com.belbetor.partners.data.model.order

import com.belbetor.partners.domain.model.order.DeliveryTypeEntity

fun GetDeliveryTypesResponse.toEntity() =
    DeliveryTypeEntity(deliveryTypes)
