/*
 * Serializable request body carrying two required strings, a reason and a description.
 */
package com.belbetor.partners.data.model.order.refund

import kotlinx.serialization.Serializable

@Serializable
data class PostRefundRejectRequest(
    val reason: String,
    val description: String,
)
