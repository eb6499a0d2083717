/*
 * Zero-argument action that reports one fixed reason, captured at construction, to the
 * bottom-sheet callback each time it runs.
 */
package com.belbetor.partners.presentation.order.reject.part

import com.belbetor.partners.domain.model.order.PartRejectReason

private class ReasonSelectedAction(
    private val onPartRejectBottomSheetClicked: (PartRejectReason?) -> Unit,
    private val reason: PartRejectReason,
) : () -> Unit {
    override fun invoke() = onPartRejectBottomSheetClicked(reason)
}
