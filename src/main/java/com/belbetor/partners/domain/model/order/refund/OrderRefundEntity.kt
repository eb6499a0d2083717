/*
 * Holds one refunded product line: its identifiers, quantity, unit and total prices as whole
 * numbers, per-item state, reason and image URLs.
 */
package com.belbetor.partners.domain.model.order.refund

data class OrderRefundEntity(
    val id: Int,
    val barcode: String,
    val name: String,
    val thumbnail: String,
    val standard: String,
    val quantity: Int,
    val price: Int,
    val totalPrice: Int,
    val refundProductState: String,
    val refundReasonDescription: String,
    val images: List<String>
)
