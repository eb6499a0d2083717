/*
 * Accepts an order for a mart by sending the request entity to the order repository and returning
 * its Result.
 */
package com.belbetor.partners.domain.usecase.order

import com.belbetor.partners.domain.model.order.PatchAcceptOrderEntity
import com.belbetor.partners.domain.model.order.PatchAcceptOrderRequestEntity
import com.belbetor.partners.domain.repository.order.OrderRepository

import javax.inject.Inject

class PatchAcceptOrderUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) {
    /**
     * The mart id is passed apart from the request body, so the body by itself does not name the
     * mart.
     */
    suspend operator fun invoke(martId: Int, requestBody: PatchAcceptOrderRequestEntity): Result<PatchAcceptOrderEntity> =
        orderRepository.patchAcceptOrder(martId, requestBody)
}
