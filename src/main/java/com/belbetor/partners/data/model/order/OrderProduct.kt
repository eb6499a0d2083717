package com.belbetor.partners.data.model.order

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so kotlinx.serialization decoding accepts an
 * object with any of these keys missing or explicitly null; callers must handle null for each
 * field, including every count.
 */
@Serializable
data class OrderProduct(
    val orderProductId: Int? = null,
    val barcode: String? = null,
    val fixedBarcode: String? = null,
    val name: String? = null,
    val thumbnail: String? = null,
    val standard: String? = null,
    val price: Int? = null,
    val supportFund: Int? = null,
    val quantity: Int? = null,
    val rejectQuantity: Int? = null,
    val partialRejectCount: Int? = null,
    val refundQuantity: Int? = null,
    val type: String? = null,
    val isQMarketEvent: Boolean? = null,
    val state: String? = null,
)
