package com.belbetor.partners.data.model.mypage

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
data class GetDeliveryGroupResponse(
    val deliveryGroups: List<DeliveryGroup>,
    val deliveryNotice: String
)
