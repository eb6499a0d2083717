/*
 * Wraps one nullable count, null by default, in a data class.
 */
package com.belbetor.partners.domain.model.order

data class OrdersAllCountEntity(
    val getOrdersAllCount: Int? = null,
)
