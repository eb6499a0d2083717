package com.belbetor.partners.data.model.order

import kotlinx.serialization.Serializable

/**
 * One product line of a part reject: how many, and why.
 */
@Serializable
data class ApiOrderPartialRejectRequest(
    val orderProductId: Int,
    val quantity: Int,
    val orderProductRejectReasonType: String,
    val orderProductRejectReasonDesc: String
)
