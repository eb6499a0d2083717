/*
 * A no-argument callback whose invoke does nothing, used in a dismiss slot.
 */
package com.belbetor.partners.presentation.order.management

object OrderDateFilterDismissNoOp : () -> Unit {
    override fun invoke() {
    }
}
