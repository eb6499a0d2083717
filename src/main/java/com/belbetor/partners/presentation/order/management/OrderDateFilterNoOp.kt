/*
 * A no-argument callback whose invoke does nothing at all when called.
 */
package com.belbetor.partners.presentation.order.management

object OrderDateFilterNoOp: () -> Unit {
    override fun invoke() {
    }
}
