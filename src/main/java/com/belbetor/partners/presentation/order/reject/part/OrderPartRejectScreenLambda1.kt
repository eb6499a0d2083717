package com.belbetor.partners.presentation.order.reject.part

/**
 * No-op callback that ignores the invocation and returns nothing.
 */
internal object OrderPartRejectScreenLambda1 : () -> Unit {
    override fun invoke() {
    }
}
