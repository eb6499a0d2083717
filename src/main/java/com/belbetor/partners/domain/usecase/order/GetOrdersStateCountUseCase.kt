/*
 * Fetches order counts per state for a mart within an optional date-time window by delegating to
 * the order repository.
 */
package com.belbetor.partners.domain.usecase.order

import com.belbetor.partners.domain.model.order.DashBoardOrderState
import com.belbetor.partners.domain.model.order.GetOrdersStateCountEntity
import com.belbetor.partners.domain.repository.order.OrderRepository

import javax.inject.Inject

class GetOrdersStateCountUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) {
    /**
     * Unlike the other order use cases here, no parameter has a default, so callers must pass null
     * explicitly for any of the three filters they leave out.
     */
    suspend operator fun invoke(
        martId: Int,
        startDateTime: String?,
        endDateTime: String?,
        state: Array<DashBoardOrderState>?,
    ): Result<List<GetOrdersStateCountEntity>> =
        orderRepository.getOrdersStateCount(martId, startDateTime, endDateTime, state)
}
