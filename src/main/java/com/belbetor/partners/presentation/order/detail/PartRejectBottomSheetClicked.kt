/*
 * Opens the part-reject bottom sheet by reducing with PartRejectBottomSheetClickedReducer, which
 * stores the given reason and product in state; either argument may be null and is stored as it
 * comes.
 */
package com.belbetor.partners.presentation.order.detail

import com.belbetor.partners.domain.model.order.OrderProductEntity
import com.belbetor.partners.domain.model.order.PartRejectReason
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handlePartRejectBottomSheetClicked(
    partRejectReason: PartRejectReason?,
    orderProduct: OrderProductEntity?
) {
    reduce(PartRejectBottomSheetClickedReducer(partRejectReason, orderProduct))
}
