/*
 * Injected use case that forwards a mart ID to OrderRepository.getDeliveryType and returns its
 * Result unchanged.
 */
package com.belbetor.partners.domain.usecase

import com.belbetor.partners.domain.repository.order.OrderRepository
import javax.inject.Inject

class GetDeliveryTypeUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) {
    suspend operator fun invoke(
        martId: Int
    ) = orderRepository.getDeliveryType(
        martId = martId
    )
}
