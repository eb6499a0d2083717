package com.belbetor.partners.data.model.order

import kotlinx.serialization.Serializable

/**
 * One page of orders; totalElements is the count over all pages.
 */
@Serializable
data class Orders(
    val content: List<OrdersContent> = emptyList(),
    val totalElements: Int? = null
)
