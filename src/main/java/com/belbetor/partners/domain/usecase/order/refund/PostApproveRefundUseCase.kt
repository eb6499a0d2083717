/*
 * Approves one refund in a mart by delegating to the order repository with the given ids.
 */
package com.belbetor.partners.domain.usecase.order.refund

import com.belbetor.partners.domain.repository.order.OrderRepository
import javax.inject.Inject

class PostApproveRefundUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) {
    /**
     * Has no declared type, so it returns whatever postApproveRefund returns.
     */
    suspend operator fun invoke(
        martId: Int,
        refundId: Int
    ) = orderRepository.postApproveRefund(martId, refundId)
}
