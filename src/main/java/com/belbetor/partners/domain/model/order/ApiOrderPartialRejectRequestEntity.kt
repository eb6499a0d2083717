/*
 * Holds one order product's rejected quantity with its reject reason type and description.
 */
package com.belbetor.partners.domain.model.order

data class ApiOrderPartialRejectRequestEntity(
    val orderProductId: Int,
    val quantity: Int,
    val orderProductRejectReasonType: String,
    val orderProductRejectReasonDesc: String
)
