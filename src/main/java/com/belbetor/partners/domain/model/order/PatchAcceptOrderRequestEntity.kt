/*
 * Pairs a list of order ids with one delivery type for the whole list.
 */
package com.belbetor.partners.domain.model.order

data class PatchAcceptOrderRequestEntity(
    val orderIds: List<Int>,
    val deliveryType: DeliveryTypeState
)
