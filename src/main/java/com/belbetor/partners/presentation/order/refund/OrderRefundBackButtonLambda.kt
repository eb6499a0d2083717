/*
 * Forwards each invoke to the wrapped back-button callback, adding no logic of its own.
 */
package com.belbetor.partners.presentation.order.refund

internal class OrderRefundBackButtonLambda(
  private val onBackButtonClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBackButtonClicked()
    }
}
