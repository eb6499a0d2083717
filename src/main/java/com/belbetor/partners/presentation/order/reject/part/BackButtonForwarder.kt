/*
 * Forwards each invocation unchanged to the wrapped back-button callback.
 */
package com.belbetor.partners.presentation.order.reject.part

internal class BackButtonForwarder(
    private val onBackButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackButtonClicked()
    }
}
