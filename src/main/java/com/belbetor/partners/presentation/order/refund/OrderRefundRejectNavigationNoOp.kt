/*
 * Singleton callback taking an Int that ignores its argument and does nothing.
 */
package com.belbetor.partners.presentation.order.refund

object OrderRefundRejectNavigationNoOp : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
