/*
 * Binds one product to the shared plus-button callback, so each click passes that product to the
 * handler.
 */
package com.belbetor.partners.presentation.order.reject.part

import com.belbetor.partners.domain.model.order.OrderProductEntity

internal class ProductPlusAction(
    private val onPlusButtonClicked: (OrderProductEntity) -> Unit,
    private val orderProduct: OrderProductEntity
) : () -> Unit {
    override fun invoke() {
        onPlusButtonClicked(orderProduct)
    }
}
