/*
 * Exposes a paged stream of a mart's orders by returning the repository's Flow of PagingData,
 * filtered the same way as the order-count use case.
 */
package com.belbetor.partners.domain.usecase.order

import androidx.paging.PagingData

import com.belbetor.partners.domain.model.order.OrdersContentEntity
import com.belbetor.partners.domain.repository.order.OrderRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetOrdersUseCase @Inject constructor(
    private val orderRepository: OrderRepository,
) {
    /**
     * The filters match GetOrdersAllCountUseCase one for one, so a list and its total count can be
     * requested with the same arguments; pages load as the returned Flow is collected, not when
     * this call returns.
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
    ): Flow<PagingData<OrdersContentEntity>> = orderRepository.getOrders(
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
