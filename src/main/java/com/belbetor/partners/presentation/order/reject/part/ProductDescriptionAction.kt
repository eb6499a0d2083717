/*
 * Binds one product to the text-change callback, so each new text is reported along with its
 * product.
 */
package com.belbetor.partners.presentation.order.reject.part

import com.belbetor.partners.domain.model.order.OrderProductEntity

internal class ProductDescriptionAction(
    private val onCurrentPartRejectDisChanged: (String, OrderProductEntity) -> Unit,
    private val orderProduct: OrderProductEntity
) : (String) -> Unit {
    override fun invoke(it: String) {
        onCurrentPartRejectDisChanged(it, orderProduct)
    }
}
