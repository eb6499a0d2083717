/*
 * Carries a rejection reason and description plus sold-out order product ids, whose list is empty
 * by default and may hold null entries.
 */
package com.belbetor.partners.domain.model.order

data class PostOrderRejectRequestV2Entity(
    val orderProductRejectReasonType: String, //KEY
    val orderProductRejectReasonDesc: String,
    val soldOutOrderProductIds: List<Int?> = listOf()
)
