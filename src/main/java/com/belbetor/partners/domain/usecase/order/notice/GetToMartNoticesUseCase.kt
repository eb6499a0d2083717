/*
 * Exposes the order repository's paged to-mart notice stream as an injectable use case that
 * callers invoke from a coroutine.
 */
package com.belbetor.partners.domain.usecase.order.notice

import androidx.paging.PagingData
import com.belbetor.partners.domain.model.order.notice.NoticeContentEntity
import com.belbetor.partners.domain.repository.order.OrderRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetToMartNoticesUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) {
    /**
     * Hands back the repository's Flow as is; the caller collects it, for example into a paging
     * list, to receive pages.
     */
    suspend operator fun invoke(): Flow<PagingData<NoticeContentEntity>> = orderRepository.getToMartNotices()
}
