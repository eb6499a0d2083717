/*
 * Serializable refund record for an order, with refund details, image URLs, state text and a list
 * of per-product refund lines.
 */
package com.belbetor.partners.data.model.order.refund

import kotlinx.serialization.Serializable

@Serializable
data class GetOrderRefundsResponse(
    val refundId: Int,
    val createdDate: String,
    val refundProductImageUrl: String,
    val refundProductImageUrls: List<String>,
    val refundReasonDescription: String,
    val refundState: String,
    val orderRefunds: List<OrderRefundResponse>
)
