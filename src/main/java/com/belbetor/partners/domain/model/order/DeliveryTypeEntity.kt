/*
 * Wraps the delivery type names as a plain list of strings.
 */
package com.belbetor.partners.domain.model.order

data class DeliveryTypeEntity(
    val deliveryTypes: List<String>
)
