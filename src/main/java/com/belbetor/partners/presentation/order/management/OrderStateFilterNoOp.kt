package com.belbetor.partners.presentation.order.management

/**
 * Order state filter callback that does nothing.
 */
object OrderStateFilterNoOp : () -> Unit {
    override fun invoke() {
    }
}
