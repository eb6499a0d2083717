/*
 * Forwards a mart id and a PatchAcceptOrderRequestEntity to OrderRepository.patchDeliveryType and
 * returns its Result unchanged.
 */
package com.belbetor.partners.domain.usecase.order

import com.belbetor.partners.domain.model.order.PatchAcceptOrderEntity
import com.belbetor.partners.domain.model.order.PatchAcceptOrderRequestEntity
import com.belbetor.partners.domain.repository.order.OrderRepository
import javax.inject.Inject

class PatchDeliveryTypeUseCase @Inject constructor(private val orderRepository: OrderRepository) {
    /**
     * Because this is an operator invoke, callers write useCase(martId, request); neither argument
     * is validated here.
     */
    suspend operator fun invoke(
        martId: Int,
        request: PatchAcceptOrderRequestEntity,
    ): Result<PatchAcceptOrderEntity> {
        return orderRepository.patchDeliveryType(martId, request)
    }
}
