/*
 * Supplies a text callback that discards each string it receives.
 */
package com.belbetor.partners.presentation.order.detail.barcode

private object OrderDetailBarcodeScreenTextAction : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
