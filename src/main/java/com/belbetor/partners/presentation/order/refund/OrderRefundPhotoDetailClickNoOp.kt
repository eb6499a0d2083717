/*
 * Singleton zero-argument callback that does nothing each time it is invoked.
 */
package com.belbetor.partners.presentation.order.refund

object OrderRefundPhotoDetailClickNoOp : () -> Unit {
    override fun invoke() {
    }
}
