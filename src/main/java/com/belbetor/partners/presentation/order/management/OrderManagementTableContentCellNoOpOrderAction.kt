/*
 * Shared OrdersContentEntity callback singleton; the entity argument is ignored, so calling it
 * never has any effect.
 */
package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.OrdersContentEntity

internal object OrderManagementTableContentCellNoOpOrderAction : (OrdersContentEntity) -> Unit {
    override operator fun invoke(p1: OrdersContentEntity) = Unit
}
