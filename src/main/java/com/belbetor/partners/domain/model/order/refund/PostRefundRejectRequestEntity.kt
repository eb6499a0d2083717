/*
 * Pairs a rejection reason with a longer description, both plain strings, in one immutable value.
 */
package com.belbetor.partners.domain.model.order.refund

data class PostRefundRejectRequestEntity(
    val reason: String,
    val description: String
)
