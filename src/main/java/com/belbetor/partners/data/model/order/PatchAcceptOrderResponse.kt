/*
 * Serializable response holding the order IDs returned after accepting orders.
 */
package com.belbetor.partners.data.model.order

import kotlinx.serialization.Serializable

@Serializable
data class PatchAcceptOrderResponse(
    val orderIds: List<Int>
)
