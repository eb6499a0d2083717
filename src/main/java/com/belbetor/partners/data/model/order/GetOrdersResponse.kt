/*
 * Describes the JSON body whose single orders field holds the order listing.
 */
package com.belbetor.partners.data.model.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetOrdersResponse(
    @SerialName("orders") val orders: Orders,
)
