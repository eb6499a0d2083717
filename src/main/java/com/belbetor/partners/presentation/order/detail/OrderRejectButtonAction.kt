/*
 * Wraps the supplied callback as a () -> Unit, so invoking the object just calls it.
 */
package com.belbetor.partners.presentation.order.detail

internal class OrderRejectButtonActionImpl(
    private val onOrderRejectButtonClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onOrderRejectButtonClicked()
    }

}
