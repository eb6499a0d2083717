/*
 * Supplies fixed sample data for previews. It builds a notice list and a dashboard state that
 * embeds those notices.
 */
package com.belbetor.partners.presentation.mock

import com.belbetor.partners.domain.model.order.DashBoardOrderState
import com.belbetor.partners.domain.model.order.GetOrdersStateCountEntity
import com.belbetor.partners.domain.model.order.notice.NoticeContentEntity
import com.belbetor.partners.domain.model.order.notice.NoticesEntity
import com.belbetor.partners.presentation.dashboard.DashBoardState

/**
 * A singleton object, so mockNoticeEntityData is built once and shared by every caller.
 */
object MockPreviewData {

    /**
     * Three notices with ids 0 to 2 and distinct titles and contents. Each has a different
     * createdAt but the same updatedAt, so any ordering or date display can be told apart.
     */
    val mockNoticeEntityData: NoticesEntity = NoticesEntity(
        content = listOf(
            NoticeContentEntity(
                id = 0,
                title = "공지사항 제목",
                content = "공지사항 내용",
                createdDate = "2024-08-08T15:15:18",
                lastModifiedDate = "2024-08-08T15:15:18",
            ),
            NoticeContentEntity(
                id = 1,
                title = "공지사항 제목2",
                content = "공지사항 내용2",
                createdDate = "2024-08-07T15:15:18",
                lastModifiedDate = "2024-08-08T15:15:18",
            ),
            NoticeContentEntity(
                id = 2,
                title = "공지사항 제목3",
                content = "공지사항 내용3",
                createdDate = "2024-08-06T15:15:18",
                lastModifiedDate = "2024-08-08T15:15:18",
            )
        )
    )

    /**
     * Each call builds a new DashBoardState. Its notice field still points to the single shared
     * mockNoticeEntityData instance.
     */
    fun mockDashBoardStateData(): DashBoardState = DashBoardState(
        false,
        orderStateCount = listOf(
            GetOrdersStateCountEntity(
                state = DashBoardOrderState.ORDER_WAIT,
                count = 1
            ),
            GetOrdersStateCountEntity(
                state = DashBoardOrderState.DELIVERY_WAIT,
                count = 2
            ),
            GetOrdersStateCountEntity(
                state = DashBoardOrderState.DELIVERY_GOING,
                count = 3
            ),
            GetOrdersStateCountEntity(
                state = DashBoardOrderState.DELIVERY_END,
                count = 4
            ),
            GetOrdersStateCountEntity(
                state = DashBoardOrderState.REFUND_WAIT,
                count = 5
            )
        ),
        updateTime = "12:42",
        noticeForDashBoardState = mockNoticeEntityData
    )
}
