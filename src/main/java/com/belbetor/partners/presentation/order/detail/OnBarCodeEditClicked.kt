/*
 * Handles a tap on a product's barcode edit: it first records the chosen product and a six-row
 * summary of it in the state, then posts NavigateBarcodeEdit, so reduce always completes before
 * the side effect is posted.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.util.formatCurrency
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleBarCodeEditClicked(
    orderProduct: OrderProductEntity,
) {
    // Unlike the product rows built on order load, a null standard shows as an empty string and
    // the unit price omits any support fund; the amount row needs non-null price and quantity.
    reduce {
        state.copy(
            selectedBarcodeProduct = orderProduct,
            selectedBarcodeProductInfo = listOf(
                OrderDetailInfo(
                    "\ubc14\ucf54\ub4dc",
                    orderProduct.barcode ?: "",
                ),
                OrderDetailInfo(
                    "\uc0c1\ud488\uba85",
                    orderProduct.name ?: "",
                ),
                OrderDetailInfo(
                    "\uaddc\uaca9",
                    orderProduct.standard ?: "",
                ),
                OrderDetailInfo(
                    "\uc218\ub7c9",
                    orderProduct.quantity.toString(),
                ),
                OrderDetailInfo(
                    "\ub2e8\uac00",
                    formatCurrency(orderProduct.price),
                ),
                OrderDetailInfo(
                    "\uae08\uc561",
                    formatCurrency(orderProduct.price!!.times(orderProduct.quantity!!)),
                ),
            ),
        )
    }

    // Posted after reduce so the selected product is already in state when navigation is
    // requested.
    postSideEffect(OrderDetailSideEffect.NavigateBarcodeEdit)
}
