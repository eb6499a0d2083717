/*
 * Decoded notice item whose dates stay raw strings; every field must be present in the input,
 * since none has a default.
 */
package com.belbetor.partners.data.model.order.notice

import kotlinx.serialization.Serializable

@Serializable
data class NoticeContentResponse(
    val id: Int,
    val title: String,
    val content: String,
    val createdDate: String,
    val lastModifiedDate: String
)
