/*
 * Supplies a product-selection callback that accepts an order product and ignores it.
 */
package com.belbetor.partners.presentation.order.detail.barcode

import com.belbetor.partners.domain.model.order.OrderProductEntity

private object OrderBarcodeProductItemSelectAction : (OrderProductEntity) -> Unit {
    override fun invoke(product: OrderProductEntity) = Unit
}
