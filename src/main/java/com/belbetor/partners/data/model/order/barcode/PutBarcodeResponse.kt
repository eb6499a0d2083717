/*
 * Serializable result holding one required integer order product id.
 */
package com.belbetor.partners.data.model.order.barcode

import kotlinx.serialization.Serializable

@Serializable
data class PutBarcodeResponse(
    val orderProductId: Int,
)
