/*
 * Wraps the part-reject click callback as a function object that forwards each invocation
 * unchanged.
 */
package com.belbetor.partners.presentation.order.detail

internal class OrderPartRejectButtonAction(
    private val onOrderPartRejectButtonClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onOrderPartRejectButtonClicked.invoke()
    }
}
