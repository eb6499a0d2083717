/*
 * Wraps a constraint layout Measurer as a semantics action that publishes it as the
 * designInfoProvider of the node it runs on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belbetor.partners.presentation.order.detail.barcode

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

private class OrderDetailBarcodeDesignInfoAction(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Each invocation overwrites the receiver's provider with the same measurer held since
        // construction.
        semantics.designInfoProvider = measurer
    }
}
