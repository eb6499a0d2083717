/*
 * Forwards each invoke to the wrapped reject callback without adding any behavior.
 */
package com.belbetor.partners.presentation.order.refund

internal class OrderRefundRejectButtonLambda(
  private val onRefundRejectButtonClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onRefundRejectButtonClicked()
    }
}
