/*
 * A no-argument callback whose invoke does nothing at all when called.
 */
package com.belbetor.partners.presentation.order.management

object OrderDateNumberPickerNoOp: () -> Unit {
    override fun invoke() {
    }
}
