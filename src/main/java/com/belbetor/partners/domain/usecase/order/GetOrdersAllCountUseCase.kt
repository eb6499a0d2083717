/*
 * Counts a mart's orders by forwarding optional search, date-range, state, delivery and sort
 * filters unchanged to the order repository.
 */
package com.belbetor.partners.domain.usecase.order

import com.belbetor.partners.domain.model.order.OrdersAllCountEntity
import com.belbetor.partners.domain.repository.order.OrderRepository

import javax.inject.Inject

class GetOrdersAllCountUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) {
    /**
     * Every filter defaults to null, so callers pass only the filters they use; the arguments are
     * forwarded by position, so their order must match the repository method's parameters.
     */
    suspend operator fun invoke(
        martId: Int,
        keywordType: String? = null,
        keyword: String? = null,
        startDate: String? = null,
        endDate: String? = null,
        stateType: String? = null,
        deliveryType: Int? = null,
        sort: String? = null,
    ): Result<OrdersAllCountEntity> = orderRepository.getOrdersAllCount(
        martId,
        keywordType,
        keyword,
        startDate,
        endDate,
        stateType,
        deliveryType,
        sort,
    )
}
