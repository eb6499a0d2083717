/*
 * Immutable dashboard UI snapshot holding a loading flag, order counts per state, update time
 * text, an animation value, and optional notice data; updates produce copies.
 */
package com.belbetor.partners.presentation.dashboard

import com.belbetor.partners.domain.model.order.GetOrdersStateCountEntity
import com.belbetor.partners.domain.model.order.notice.NoticeContentEntity
import com.belbetor.partners.domain.model.order.notice.NoticesEntity

data class DashBoardState(
    val isLoading: Boolean = false,
    val orderStateCount: List<GetOrdersStateCountEntity> = listOf(),
    val updateTime: String = "",
    val animatedState: Float = 0f + 360f,
    val noticeForDashBoardState: NoticesEntity? = null,
    val selectedNoticeContentEntity: NoticeContentEntity? = null,
)
