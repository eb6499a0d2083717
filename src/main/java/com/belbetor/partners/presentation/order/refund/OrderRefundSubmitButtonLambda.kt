/*
 * Forwards each invoke to the wrapped submit callback, adding nothing else to the call.
 */
package com.belbetor.partners.presentation.order.refund

internal class OrderRefundSubmitButtonLambda(
  private val onRefundButtonClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onRefundButtonClicked()
    }
}
