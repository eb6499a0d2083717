/*
 * A singleton callback taking a description and a product; its invoke ignores both and does
 * nothing.
 */
package com.belbetor.partners.presentation.order.reject.part

import com.belbetor.partners.domain.model.order.OrderProductEntity

internal object NoOpDescriptionAction : (String, OrderProductEntity) -> Unit {
    override fun invoke(value: String, productEntity: OrderProductEntity) {}
}
