package com.belbetor.partners.data.model.order.notice

import kotlinx.serialization.Serializable

/**
 * One page of notices; totalElements is the count over all pages.
 */
@Serializable
data class NoticesResponse(
    val content: List<NoticeContentResponse> = emptyList(),
    val totalElements: Int? = null
)
