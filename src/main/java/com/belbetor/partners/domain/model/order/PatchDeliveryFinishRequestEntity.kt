/*
 * Wraps a list of order ids and carries no other field.
 */
package com.belbetor.partners.domain.model.order

data class PatchDeliveryFinishRequestEntity(
    val orderIds: List<Int>
)
