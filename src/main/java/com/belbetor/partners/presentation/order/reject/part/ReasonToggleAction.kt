/*
 * Zero-argument click action whose behaviour is fixed by the reason captured at construction, so a
 * later change to the selection takes effect only in a new instance.
 */
package com.belbetor.partners.presentation.order.reject.part

import com.belbetor.partners.domain.model.order.PartRejectReason

private class ReasonToggleAction(
    private val currentPartRejectReason: PartRejectReason?,
    private val onCurrentPartRejectChange: (PartRejectReason?) -> Unit,
    private val onPartRejectBottomSheetClicked: (PartRejectReason?) -> Unit,
) : () -> Unit {
    // Clears a selected reason; with none selected, opens the reason sheet instead.
    override fun invoke() {
        if (currentPartRejectReason != null) {
            onCurrentPartRejectChange(null)
        } else {
            // This branch runs only when the reason is null, so the sheet always receives null.
            onPartRejectBottomSheetClicked(currentPartRejectReason)
        }
    }
}
