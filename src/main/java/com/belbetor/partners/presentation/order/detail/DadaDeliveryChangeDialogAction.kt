/*
 * Wraps the supplied dialog callback as a () -> Unit, so invoking the object just calls it.
 */
package com.belbetor.partners.presentation.order.detail

internal class DadaDeliveryChangeDialogActionImpl(
    private val dadaDeliveryChangeDialogClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        dadaDeliveryChangeDialogClicked()
    }

}
