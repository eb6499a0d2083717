/*
 * Serializable delivery-time record; its start and end times may be null.
 */
package com.belbetor.partners.data.model.mypage

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryTime(
    val dayOfWeeks: List<String>,
    val humanReadableDayOfWeeks: String,
    val startTime: String?,
    val endTime: String?
)
