/*
 * Marks a delivery as finished for a mart by delegating to the repository with a request type of
 * its own.
 */
package com.belbetor.partners.domain.usecase.order

import com.belbetor.partners.domain.model.order.PatchAcceptOrderEntity
import com.belbetor.partners.domain.model.order.PatchDeliveryFinishRequestEntity
import com.belbetor.partners.domain.repository.order.OrderRepository

import javax.inject.Inject

class PatchDeliveryFinishUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) {
    /**
     * The result reuses PatchAcceptOrderEntity, the same type that the accept and delivery-start
     * calls return.
     */
    suspend operator fun invoke(martId: Int, requestBody: PatchDeliveryFinishRequestEntity): Result<PatchAcceptOrderEntity> =
        orderRepository.patchDeliveryFinish(martId, requestBody)
}
