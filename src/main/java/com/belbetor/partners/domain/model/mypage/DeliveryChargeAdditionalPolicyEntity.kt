/*
 * Groups a policy string with a Float gradient and an Int intercept.
 */
package com.belbetor.partners.domain.model.mypage

data class DeliveryChargeAdditionalPolicyEntity(
    val deliveryChargeAdditionalPolicy: String,
    val deliveryGradient: Float,
    val deliveryIntercept: Int
)
