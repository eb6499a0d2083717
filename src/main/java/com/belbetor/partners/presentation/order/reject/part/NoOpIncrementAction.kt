/*
 * A singleton zero-argument callback whose invoke does nothing when called.
 */
package com.belbetor.partners.presentation.order.reject.part

internal object NoOpIncrementAction : () -> Unit {
    override fun invoke() {}
}
