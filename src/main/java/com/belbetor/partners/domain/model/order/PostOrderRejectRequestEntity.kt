/*
 * Holds an order product rejection as a reason type string plus its description text.
 */
package com.belbetor.partners.domain.model.order

data class PostOrderRejectRequestEntity(
    val orderProductRejectReasonType: String, //KEY
    val orderProductRejectReasonDesc: String
)
