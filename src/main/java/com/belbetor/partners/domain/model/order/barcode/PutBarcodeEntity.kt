/*
 * Holds a single order product id and no other data.
 */
package com.belbetor.partners.domain.model.order.barcode

data class PutBarcodeEntity(
    val orderProductId: Int
)
