/*
 * Singleton callback receiving a NoticeContentEntity; invoke ignores the notice and returns
 * without effect.
 */
package com.belbetor.partners.presentation.dashboard

import com.belbetor.partners.domain.model.order.notice.NoticeContentEntity

internal object DashBoardScreenNoticeAction : (NoticeContentEntity) -> Unit {
    override fun invoke(notice: NoticeContentEntity) {

    }
}
