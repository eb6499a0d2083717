/*
 * Singleton zero-argument callback whose invoke returns at once without any side effect.
 */
package com.belbetor.partners.presentation.order.refund

object OrderRefundBackButtonNoOp : () -> Unit {
    override fun invoke() {
    }
}
