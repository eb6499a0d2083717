/*
 * Converts domain partial-reject request entities into serializable data models by mapping the
 * wrapper and then each entry in its list.
 */
@file:JvmName("PostOrderPartRejectRequestKt")

package com.belbetor.partners.data.model.order

import com.belbetor.partners.domain.model.order.ApiOrderPartialRejectRequestEntity
import com.belbetor.partners.domain.model.order.PostOrderPartRejectRequestEntity

fun PostOrderPartRejectRequestEntity.toDataModel(): PostOrderPartRejectRequest {
    return PostOrderPartRejectRequest(
        apiOrderPartialRejectRequests = apiOrderPartialRejectRequests.map { it.toDataModel() }
    )
}

/**
 * Arguments are passed by position, so they must stay in the order of the
 * ApiOrderPartialRejectRequest constructor parameters.
 */
fun ApiOrderPartialRejectRequestEntity.toDataModel(): ApiOrderPartialRejectRequest {
    return ApiOrderPartialRejectRequest(
        orderProductId,
        quantity,
        orderProductRejectReasonType,
        orderProductRejectReasonDesc
    )
}
