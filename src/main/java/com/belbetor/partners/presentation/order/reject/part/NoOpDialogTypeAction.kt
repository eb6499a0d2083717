/*
 * A singleton callback taking a dialog type; its invoke ignores it and does nothing.
 */
package com.belbetor.partners.presentation.order.reject.part

import com.belbetor.partners.presentation.order.detail.PartRejectDialogType

internal object NoOpDialogTypeAction : (PartRejectDialogType) -> Unit {
    override fun invoke(dialogType: PartRejectDialogType) {}
}
