/*
 * Turns on the bottom sheet flag and records the chosen reason and product in one copy, so later
 * steps read them from currentPartReject and selectedProduct; null arguments overwrite any earlier
 * selection with null.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.domain.model.order.PartRejectReason
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartRejectBottomSheetClickedReducer(
    private val partRejectReason: PartRejectReason?,
    private val orderProduct: OrderProductEntity?
) : (SimpleContext<OrderDetailState>) -> OrderDetailState {
    override fun invoke(context: SimpleContext<OrderDetailState>): OrderDetailState = context.state.copy(
        partRejectBottomSheetState = true,
        currentPartReject = partRejectReason,
        selectedProduct = orderProduct
    )
}
