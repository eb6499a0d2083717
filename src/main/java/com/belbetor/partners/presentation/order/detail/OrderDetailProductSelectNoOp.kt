/*
 * Product callback that ignores the OrderProductEntity passed to it and does nothing else.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.OrderProductEntity

internal object OrderDetailProductSelectNoOp : (OrderProductEntity) -> Unit {
    override fun invoke(it: OrderProductEntity) = Unit
}
