/*
 * Bundles area names, a list of charges, a list of times and one additional-policy entity into one
 * immutable group.
 */
package com.belbetor.partners.domain.model.mypage

data class DeliveryGroupEntity(
    val deliveryAreas: List<String>,
    val deliveryCharges: List<DeliveryChargeEntity>,
    val deliveryTimes: List<DeliveryTimeEntity>,
    val deliveryChargeAdditionalPolicy: DeliveryChargeAdditionalPolicyEntity
)
