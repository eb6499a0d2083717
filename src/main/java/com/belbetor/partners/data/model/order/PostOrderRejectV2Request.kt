/*
 * Serializable body for rejecting order products, holding a reason type, a reason description and
 * the IDs of sold-out products.
 */
package com.belbetor.partners.data.model.order

import kotlinx.serialization.Serializable

@Serializable
data class PostOrderRejectV2Request(
    val orderProductRejectReasonType: String,
    val orderProductRejectReasonDesc: String,
    val soldOutOrderProductIds: List<Int>,
)
