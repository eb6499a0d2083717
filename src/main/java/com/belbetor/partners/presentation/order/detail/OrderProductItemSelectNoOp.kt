/*
 * Product selection callback object; it discards the given OrderProductEntity and always returns
 * Unit.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.OrderProductEntity

internal object OrderProductItemSelectNoOp : (OrderProductEntity) -> Unit {
    override fun invoke(it: OrderProductEntity) = Unit
}
