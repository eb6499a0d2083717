/*
 * Turns a no-argument click into the typed dialog callback, always passing
 * PartRejectDialogType.ACCEPT.
 */
package com.belbetor.partners.presentation.order.reject.part

import com.belbetor.partners.presentation.order.detail.PartRejectDialogType

internal class AcceptDialogAction(
    private val onPartRejectAcceptDialogClicked: (PartRejectDialogType) -> Unit
) : () -> Unit {
    override fun invoke() {
        onPartRejectAcceptDialogClicked(PartRejectDialogType.ACCEPT)
    }
}
