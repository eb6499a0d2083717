/*
 * Singleton callback accepting a NoticeContentEntity; invoke ignores its argument and does
 * nothing.
 */
package com.belbetor.partners.presentation.dashboard

import com.belbetor.partners.domain.model.order.notice.NoticeContentEntity

internal object NotificationBoxNoticeAction : (NoticeContentEntity) -> Unit {
    override fun invoke(notice: NoticeContentEntity) {

    }
}
