/*
 * Serializable reply model that carries a single integer order id.
 */
package com.belbetor.partners.data.model.order

import kotlinx.serialization.Serializable

@Serializable
data class PostOrderRejectResponse(
    val orderId: Int,
)
