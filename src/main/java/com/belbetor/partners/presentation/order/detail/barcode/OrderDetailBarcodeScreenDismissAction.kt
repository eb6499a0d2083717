/*
 * Supplies a dismiss callback whose invocation has no effect at all.
 */
package com.belbetor.partners.presentation.order.detail.barcode

private object OrderDetailBarcodeScreenDismissAction : () -> Unit {
    override fun invoke() = Unit
}
