/*
 * Serializable response holding a code, a message and an optional data string.
 */
package com.belbetor.partners.data.model.order.refund

import kotlinx.serialization.Serializable

@Serializable
data class PostApproveRefundResponse(
    val code: String,
    val message: String,
    val data: String?,
)
