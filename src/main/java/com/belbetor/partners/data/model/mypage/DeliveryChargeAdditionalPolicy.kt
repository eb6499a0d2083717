/*
 * Serializable record pairing a policy string with a Float gradient and an Int intercept.
 */
package com.belbetor.partners.data.model.mypage

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryChargeAdditionalPolicy(
    val deliveryChargeAdditionalPolicy: String,
    val deliveryGradient: Float,
    val deliveryIntercept: Int,
)
