/*
 * Stores the raw barcode text into barcodeEditText on every change, without trimming or validating
 * it.
 */
package com.belbetor.partners.presentation.order.detail

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OrderDetailState, OrderDetailSideEffect>.handleBarcodeTextChanged(barcode: String) {
    reduce { state.copy(barcodeEditText = barcode) }
}
