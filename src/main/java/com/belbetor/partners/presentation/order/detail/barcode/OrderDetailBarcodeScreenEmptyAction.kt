/*
 * Supplies a no-argument callback that ignores every call and returns Unit.
 */
package com.belbetor.partners.presentation.order.detail.barcode

private object OrderDetailBarcodeScreenEmptyAction : () -> Unit {
    override fun invoke() = Unit
}
