/*
 * Maps the state-count response onto the domain entity, copying state and count unchanged with no
 * validation or defaulting.
 */
@file:JvmName("GetOrdersStateCountResponseKt")

package com.belbetor.partners.data.model.order

import com.belbetor.partners.domain.model.order.GetOrdersStateCountEntity

fun GetOrdersStateCountResponse.toEntity(): GetOrdersStateCountEntity = GetOrdersStateCountEntity(
    state = state,
    count = count,
)
