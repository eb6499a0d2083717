package com.belbetor.partners.data.model.order

import kotlinx.serialization.Serializable

/**
 * The breakdown under a payment row, itself a list of rows.
 */
@Serializable
data class Details(
    val type: String? = null,
    val name: String? = null,
    val amount: Int? = null,
    val isPositive: Boolean? = null,
    val order: List<Order>? = null
)
