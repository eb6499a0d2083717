/*
 * Holds one order product's values as an immutable data class, so changes go through the generated
 * copy() and equality compares every constructor field.
 */
package com.belbetor.partners.domain.model.order

/**
 * Every parameter has a default, so OrderProductEntity() is valid; currentPartRejectCount,
 * currentPartRejectDisc and isSoldOutSelected are never null, starting at 0, empty and false.
 */
data class OrderProductEntity(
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

    val currentPartRejectCount: Int = 0,
    val currentPartRejectReason: PartRejectReason? = null,
    val currentPartRejectDisc: String = "",
    val isSoldOutSelected: Boolean = false,
)
