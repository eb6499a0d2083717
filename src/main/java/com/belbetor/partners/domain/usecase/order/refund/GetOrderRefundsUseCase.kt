/*
 * Fetches the refunds of one order in one mart from the order repository and returns its Result
 * unchanged.
 */
package com.belbetor.partners.domain.usecase.order.refund

import com.belbetor.partners.domain.model.order.refund.GetOrderRefundsEntity
import com.belbetor.partners.domain.repository.order.OrderRepository
import javax.inject.Inject

class GetOrderRefundsUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) {
    /**
     * Passes the mart id first and the order id second, the order the repository call expects;
     * neither id is checked here.
     */
    suspend operator fun invoke(
        martId: Int,
        orderId: Int
    ): Result<GetOrderRefundsEntity> = orderRepository.getOrderRefunds(martId, orderId)
}
