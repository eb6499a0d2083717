/*
 * Holds an order entry's type, name, amount and details, each nullable and null by default.
 */
package com.belbetor.partners.domain.model.order

data class OrderEntity(
    val type: String? = null,
    val name: String? = null,
    val amount: Int? = null,
    val isPositive: Boolean? = null,
    val details: DetailsEntity? = null,
)
