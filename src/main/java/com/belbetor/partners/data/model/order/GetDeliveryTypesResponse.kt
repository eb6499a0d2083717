/*
 * Describes the JSON body holding a list of delivery type strings, read for deserialization.
 */
package com.belbetor.partners.data.model.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetDeliveryTypesResponse(
    @SerialName("deliveryTypes") val deliveryTypes: List<String>,
)
