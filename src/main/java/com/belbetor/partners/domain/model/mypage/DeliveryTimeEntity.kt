/*
 * Holds a list of day strings, their readable form, and start and end times that may be null.
 */
package com.belbetor.partners.domain.model.mypage

data class DeliveryTimeEntity(
    val dayOfWeeks: List<String>,
    val humanReadableDayOfWeeks: String,
    val startTime: String?,
    val endTime: String?
)
