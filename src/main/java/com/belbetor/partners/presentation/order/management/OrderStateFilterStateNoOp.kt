package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.DashBoardOrderState

/**
 * Ignores the picked order state; a handler with no effect.
 */
object OrderStateFilterStateNoOp : (DashBoardOrderState) -> Unit {
    override fun invoke(p1: DashBoardOrderState) {
    }
}
