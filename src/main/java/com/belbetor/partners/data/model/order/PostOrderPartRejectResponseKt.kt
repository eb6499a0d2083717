/*
 * Maps the partial-reject response to its domain entity by passing the same list of order product
 * ids.
 */
@file:JvmName("PostOrderPartRejectResponseKt")

package com.belbetor.partners.data.model.order

import com.belbetor.partners.domain.model.order.PostOrderPartRejectEntity

fun PostOrderPartRejectResponse.toEntity(): PostOrderPartRejectEntity {
    return PostOrderPartRejectEntity(orderProductIds)
}
