/*
 * Holds a notice's id, title, content and date strings, with a mutable new-icon flag that starts
 * false.
 */
package com.belbetor.partners.domain.model.order.notice

data class NoticeContentEntity(
    val id: Int,
    val title: String,
    val content: String,
    val createdDate: String,
    val lastModifiedDate: String,
    var isNewIconShouldShow: Boolean = false
)
