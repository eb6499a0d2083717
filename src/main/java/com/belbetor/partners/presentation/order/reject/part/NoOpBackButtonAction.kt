/*
 * Singleton zero-argument callback whose invocation has no effect at all.
 */
package com.belbetor.partners.presentation.order.reject.part

internal object NoOpBackButtonAction : () -> Unit {
    override fun invoke() {
    }
}
