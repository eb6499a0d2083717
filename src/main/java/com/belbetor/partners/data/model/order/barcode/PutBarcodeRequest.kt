/*
 * Serializable body with one required barcode string; decoding fails without it.
 */
package com.belbetor.partners.data.model.order.barcode

import kotlinx.serialization.Serializable

@Serializable
data class PutBarcodeRequest(
    val barcode: String,
)
