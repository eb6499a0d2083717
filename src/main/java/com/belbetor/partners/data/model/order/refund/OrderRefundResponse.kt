/*
 * Holds one refunded order line decoded from JSON: product details, quantity, prices, refund state
 * and reason, plus image list.
 */
package com.belbetor.partners.data.model.order.refund

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
data class OrderRefundResponse(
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
