/*
 * Adapts a back-click callback into a no-argument function that forwards each call to it.
 */
package com.belbetor.partners.presentation.order.detail.barcode

private class OrderDetailBarcodeScreenBackAction(
    private val onBackButtonClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onBackButtonClicked()
    }
}
