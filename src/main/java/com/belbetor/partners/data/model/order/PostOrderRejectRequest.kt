/*
 * Holds an order-product rejection's reason type and description as a kotlinx-serializable request
 * body.
 */
package com.belbetor.partners.data.model.order

import kotlinx.serialization.Serializable

@Serializable
data class PostOrderRejectRequest(
    val orderProductRejectReasonType: String,
    val orderProductRejectReasonDesc: String,
)
