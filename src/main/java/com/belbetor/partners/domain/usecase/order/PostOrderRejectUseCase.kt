/*
 * Forwards a whole-order rejection to OrderRepository.postOrderReject and returns its Result
 * unchanged.
 */
package com.belbetor.partners.domain.usecase.order

import com.belbetor.partners.domain.model.order.PostOrderRejectEntity
import com.belbetor.partners.domain.model.order.PostOrderRejectRequestEntity
import com.belbetor.partners.domain.repository.order.OrderRepository
import javax.inject.Inject

class PostOrderRejectUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) {
    suspend operator fun invoke(
        martId: Int,
        orderId: Int,
        requestBody: PostOrderRejectRequestEntity,
    ): Result<PostOrderRejectEntity> {
        // These arguments are positional, so the two Int ids reach the right slots only while the
        // repository lists martId before orderId.
        return orderRepository.postOrderReject(martId, orderId, requestBody)
    }
}
