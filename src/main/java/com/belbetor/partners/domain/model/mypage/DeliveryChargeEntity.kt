/*
 * Holds a gradient, an intercept and an order-amount range whose end may be null.
 */
package com.belbetor.partners.domain.model.mypage

data class DeliveryChargeEntity(
    val deliveryGradient: Float,
    val deliveryIntercept: Int,
    val orderAmountRangeStart: Int,
    val orderAmountRangeEnd: Int?
)
