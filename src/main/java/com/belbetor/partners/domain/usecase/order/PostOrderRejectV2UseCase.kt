/*
 * Forwards a PostOrderRejectRequestV2Entity to OrderRepository.postOrderRejectV2; the result has
 * the same PostOrderRejectEntity type that PostOrderRejectUseCase returns.
 */
package com.belbetor.partners.domain.usecase.order

import com.belbetor.partners.domain.model.order.PostOrderRejectEntity
import com.belbetor.partners.domain.model.order.PostOrderRejectRequestV2Entity
import com.belbetor.partners.domain.repository.order.OrderRepository
import javax.inject.Inject

class PostOrderRejectV2UseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) {
    suspend operator fun invoke(
        martId: Int,
        orderId: Int,
        requestBody: PostOrderRejectRequestV2Entity,
    ): Result<PostOrderRejectEntity> {
        // Named arguments keep the two Int ids on the right parameters, and the Result goes back
        // without inspection.
        return orderRepository.postOrderRejectV2(martId = martId, orderId = orderId, request = requestBody)
    }
}
