/*
 * Serializable request body naming the order IDs whose delivery is finished.
 */
package com.belbetor.partners.data.model.order

import kotlinx.serialization.Serializable

@Serializable
data class PatchDeliveryFinishRequest(
    val orderIds: List<Int>
)
