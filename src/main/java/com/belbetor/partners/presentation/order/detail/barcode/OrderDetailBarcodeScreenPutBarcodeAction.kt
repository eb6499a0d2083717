/*
 * Wraps the put-barcode click callback so that each invocation is forwarded to it unchanged.
 */
package com.belbetor.partners.presentation.order.detail.barcode

private class OrderDetailBarcodeScreenPutBarcodeAction(
    private val onPutBarcodeButtonClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onPutBarcodeButtonClicked()
    }
}
