/*
 * Wraps one NoticesEntity, so any count comes from its nullable totalElements.
 */
package com.belbetor.partners.domain.model.order.notice

data class NoticeCountEntity(
    val notices: NoticesEntity
)
