/*
 * Rejects one refund in a mart by passing the ids and the rejection request to the order
 * repository.
 */
package com.belbetor.partners.domain.usecase.order.refund

import com.belbetor.partners.domain.model.order.refund.PostRefundRejectRequestEntity
import com.belbetor.partners.domain.repository.order.OrderRepository
import javax.inject.Inject

class PostRejectRefundUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) {
    /**
     * Forwards the request entity unchanged and returns whatever postRejectRefund returns, since
     * no return type is declared here.
     */
    suspend operator fun invoke(
        martId: Int,
        refundId: Int,
        requestEntity: PostRefundRejectRequestEntity
    ) = orderRepository.postRejectRefund(martId, refundId, requestEntity)
}
