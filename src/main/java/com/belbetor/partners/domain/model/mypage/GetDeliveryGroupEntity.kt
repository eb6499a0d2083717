/*
 * Pairs a list of delivery groups with one delivery notice string.
 */
package com.belbetor.partners.domain.model.mypage

data class GetDeliveryGroupEntity(
    val deliveryGroups: List<DeliveryGroupEntity>,
    val deliveryNotice: String
)
