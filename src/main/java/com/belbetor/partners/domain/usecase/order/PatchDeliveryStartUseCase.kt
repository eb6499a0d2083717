/*
 * Starts a delivery for a mart's order through the order repository.
 */
package com.belbetor.partners.domain.usecase.order

import com.belbetor.partners.domain.model.order.PatchAcceptOrderEntity
import com.belbetor.partners.domain.model.order.PatchAcceptOrderRequestEntity
import com.belbetor.partners.domain.repository.order.OrderRepository

import javax.inject.Inject

class PatchDeliveryStartUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) {
    /**
     * Takes PatchAcceptOrderRequestEntity, the same request type as accepting an order, while
     * finishing a delivery takes PatchDeliveryFinishRequestEntity.
     */
    suspend operator fun invoke(martId: Int, requestBody: PatchAcceptOrderRequestEntity): Result<PatchAcceptOrderEntity> =
        orderRepository.patchDeliveryStart(martId, requestBody)
}
