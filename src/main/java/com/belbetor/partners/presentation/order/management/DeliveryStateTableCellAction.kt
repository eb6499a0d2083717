package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.OrdersContentEntity

// Default no-op handler for the delivery state cell.
private fun DeliveryStateTableCellAction(
    it: OrdersContentEntity,
) {
}
