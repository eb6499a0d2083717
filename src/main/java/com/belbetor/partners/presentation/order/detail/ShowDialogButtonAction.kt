/*
 * Wraps the supplied callback as a () -> Unit, so invoking the object just calls it.
 */
package com.belbetor.partners.presentation.order.detail

internal class ShowDialogButtonActionImpl(
    private val onShowDialogButtonClicked: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onShowDialogButtonClicked()
    }

}
