/*
 * Serializable delivery charge entry tied to an order-amount range, whose end may be null.
 */
package com.belbetor.partners.data.model.mypage

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryCharge(
    val deliveryGradient: Float,
    val deliveryIntercept: Int,
    val orderAmountRangeStart: Int,
    val orderAmountRangeEnd: Int?
)
