/*
 * Serializable pairing of one dashboard order state with its count, decoded by
 * kotlinx.serialization.
 */
package com.belbetor.partners.data.model.order

import com.belbetor.partners.domain.model.order.DashBoardOrderState
import kotlinx.serialization.Serializable

@Serializable
data class GetOrdersStateCountResponse(
    val state: DashBoardOrderState,
    val count: Int,
)
