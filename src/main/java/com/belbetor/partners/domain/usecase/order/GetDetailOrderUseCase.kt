/*
 * Fetches one order's detail for a mart by passing both ids straight to the order repository.
 */
package com.belbetor.partners.domain.usecase.order

import com.belbetor.partners.domain.model.order.GetDetailOrderEntity
import com.belbetor.partners.domain.repository.order.OrderRepository

import javax.inject.Inject

class GetDetailOrderUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) {
    /**
     * Returns the repository's Result as it is, so success and failure both reach the caller
     * unchanged.
     */
    suspend operator fun invoke(
        martId: Int,
        orderId: Int,
    ): Result<GetDetailOrderEntity> = orderRepository.getDetailOrder(martId, orderId)
}
