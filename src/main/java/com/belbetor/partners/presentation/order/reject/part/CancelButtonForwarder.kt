/*
 * Forwards each invocation unchanged to the wrapped cancel-button callback, holding no other
 * state.
 */
package com.belbetor.partners.presentation.order.reject.part

internal class CancelButtonForwarder(
    private val onOrderPartRejectCancelButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOrderPartRejectCancelButtonClicked()
    }
}
