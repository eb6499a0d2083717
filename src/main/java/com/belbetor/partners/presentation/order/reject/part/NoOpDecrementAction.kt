/*
 * A singleton zero-argument callback whose invoke does nothing when called.
 */
package com.belbetor.partners.presentation.order.reject.part

internal object NoOpDecrementAction : () -> Unit {
    override fun invoke() {}
}
