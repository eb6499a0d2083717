/*
 * Holds one refund as an immutable value: its id, creation date kept as text, product image URLs,
 * reason, state and the refunded order lines.
 */
package com.belbetor.partners.domain.model.order.refund

data class GetOrderRefundsEntity(
    val refundId: Int,
    val createdDate: String,
    val refundProductImageUrl: String,
    val refundProductImageUrls: List<String>,
    val refundReasonDescription: String,
    val refundState: String,
    val orderRefunds: List<OrderRefundEntity>
)
