/*
 * Singleton callback for a notice item; invoke receives a NoticeContentEntity but performs no
 * work.
 */
package com.belbetor.partners.presentation.dashboard

import com.belbetor.partners.domain.model.order.notice.NoticeContentEntity

internal object NotificationItemNoticeAction : (NoticeContentEntity) -> Unit {
    override fun invoke(notice: NoticeContentEntity) {

    }
}
