/*
 * Pairs a dashboard order state with its count; neither field is optional.
 */
package com.belbetor.partners.domain.model.order

data class GetOrdersStateCountEntity(
    val state: DashBoardOrderState,
    val count: Int
)
