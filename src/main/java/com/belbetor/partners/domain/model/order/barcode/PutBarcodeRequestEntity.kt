/*
 * Wraps one barcode string, which the class stores without any validation.
 */
package com.belbetor.partners.domain.model.order.barcode

data class PutBarcodeRequestEntity(
    val barcode: String
)
