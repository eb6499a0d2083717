/*
 * Forwards mart, order and order-product ids with a PutBarcodeRequestEntity to
 * OrderRepository.putBarcode and returns its Result unchanged.
 */
package com.belbetor.partners.domain.usecase.order.barcode

import com.belbetor.partners.domain.model.order.barcode.PutBarcodeEntity
import com.belbetor.partners.domain.model.order.barcode.PutBarcodeRequestEntity
import com.belbetor.partners.domain.repository.order.OrderRepository
import javax.inject.Inject

// 주문 상품 바코드 추가 API UseCase
class PutBarcodeUseCase @Inject constructor(
    private val orderRepository: OrderRepository
) {
    suspend operator fun invoke(
        martId: Int,
        orderId: Int,
        orderProductId: Int,
        request: PutBarcodeRequestEntity
    ): Result<PutBarcodeEntity> {
        // Passing the three Int ids by name keeps any of them from landing in another's slot; this
        // class does no validation or error handling.
        return orderRepository.putBarcode(
            martId = martId,
            orderId = orderId,
            orderProductId = orderProductId,
            request = request
        )
    }
}
