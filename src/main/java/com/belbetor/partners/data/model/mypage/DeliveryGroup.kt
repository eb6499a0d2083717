/*
 * Serializable group bundling delivery area strings, charge and time lists, and one nested
 * DeliveryChargeAdditionalPolicy.
 */
package com.belbetor.partners.data.model.mypage

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryGroup(
    val deliveryAreas: List<String>,
    val deliveryCharges: List<DeliveryCharge>,
    val deliveryTimes: List<DeliveryTime>,
    val deliveryChargeAdditionalPolicy: DeliveryChargeAdditionalPolicy,

    )
