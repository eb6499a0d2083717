/*
 * A singleton callback taking a product; its invoke ignores it and does nothing.
 */
package com.belbetor.partners.presentation.order.reject.part

import com.belbetor.partners.domain.model.order.OrderProductEntity

internal object NoOpProductMinusAction : (OrderProductEntity) -> Unit {
    override fun invoke(productEntity: OrderProductEntity) {}
}
