/*
 * Singleton zero-argument callback whose invoke body is empty, so calls have no effect.
 */
package com.belbetor.partners.presentation.order.refund

object OrderRefundPhotoDetailNavigationNoOp : () -> Unit {
    override fun invoke() {
    }
}
