/*
 * Converts decoded notice responses into domain entities: it maps each item first, then wraps the
 * whole notice page together with its total count.
 */
@file:JvmName("GetNoticesResponseKt")

package com.belbetor.partners.data.model.order.notice

import com.belbetor.partners.domain.model.order.notice.NoticeContentEntity
import com.belbetor.partners.domain.model.order.notice.NoticeCountEntity
import com.belbetor.partners.domain.model.order.notice.NoticesEntity

/**
 * Copies every field one-to-one and passes the date strings through without parsing them.
 */
fun NoticeContentResponse.toEntity(): NoticeContentEntity {
    return NoticeContentEntity(
        id = id,
        title = title,
        content = content,
        createdDate = createdDate,
        lastModifiedDate = lastModifiedDate,
    )
}

/**
 * Keeps the order of the content items; an empty list maps to an empty list, and totalElements is
 * copied unchanged.
 */
fun GetNoticesResponse.toNoticeCountEntity(): NoticeCountEntity {
    return NoticeCountEntity(
        notices = NoticesEntity(
            content = notices.content.map { it.toEntity() },
            totalElements = notices.totalElements,
        )
    )
}
