/*
 * Groups an optional type string with an optional order list, both defaulting to null.
 */
package com.belbetor.partners.domain.model.order

data class PaymentInfoEntity(
    val type: String? = null,
    val order: List<OrderEntity>? = null
)
