/*
 * Asks the order repository how many to-mart notices there are, and passes its Result back to the
 * caller unchanged.
 */
package com.belbetor.partners.domain.usecase.order.notice

import com.belbetor.partners.domain.model.order.notice.NoticeCountEntity
import com.belbetor.partners.domain.repository.order.OrderRepository
import javax.inject.Inject

class GetToMartNoticeCountUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) {
    /**
     * Does no mapping or error handling here, so the caller must check the Result for failure.
     */
    suspend operator fun invoke(): Result<NoticeCountEntity> = orderRepository.getToMartNoticesCount()
}
