/*
 * Payment type and its orders; both become null when missing from JSON.
 */
package com.belbetor.partners.data.model.order

import kotlinx.serialization.Serializable

@Serializable
data class PaymentInfo(
    val type: String? = null,
    val order: List<Order>? = null
)
