/*
 * Forwards a part-rejection for one order to OrderRepository.postOrderPartReject and returns its
 * Result as is.
 */
package com.belbetor.partners.domain.usecase.order

import com.belbetor.partners.domain.model.order.PostOrderPartRejectEntity
import com.belbetor.partners.domain.model.order.PostOrderPartRejectRequestEntity
import com.belbetor.partners.domain.repository.order.OrderRepository
import javax.inject.Inject

class PostOrderPartRejectUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) {
    suspend operator fun invoke(
        martId: Int,
        orderId: Int,
        requestBody: PostOrderPartRejectRequestEntity,
    ): Result<PostOrderPartRejectEntity> {
        // Named arguments bind requestBody to request and keep the two Int ids from being swapped
        // if the repository's parameter order changes.
        return orderRepository.postOrderPartReject(
            martId = martId,
            orderId = orderId,
            request = requestBody,
        )
    }
}
