/*
 * Forwards each changed barcode text string, unchanged, to the callback supplied at construction.
 */
package com.belbetor.partners.presentation.order.detail.barcode

private class OrderDetailBarcodeTextChangedAction(
    private val onBarcodeTextChanged: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) {
        onBarcodeTextChanged(text)
    }
}
