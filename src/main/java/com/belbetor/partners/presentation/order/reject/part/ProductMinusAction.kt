/*
 * Binds one product to the shared minus-button callback, so each click passes that product to the
 * handler.
 */
package com.belbetor.partners.presentation.order.reject.part

import com.belbetor.partners.domain.model.order.OrderProductEntity

internal class ProductMinusAction(
    private val onMinusButtonClicked: (OrderProductEntity) -> Unit,
    private val orderProduct: OrderProductEntity
) : () -> Unit {
    override fun invoke() {
        onMinusButtonClicked(orderProduct)
    }
}
