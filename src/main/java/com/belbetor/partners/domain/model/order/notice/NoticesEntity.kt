/*
 * Holds a list of notice contents plus a total element count that is null unless given.
 */
package com.belbetor.partners.domain.model.order.notice

data class NoticesEntity(
    val content: List<NoticeContentEntity>,
    val totalElements: Int? = null
)
