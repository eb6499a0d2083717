/*
 * Reject form state; the selected reason is null until set, and typed text starts empty.
 */
package com.belbetor.partners.presentation.order.refund.reason

data class OrderRefundRejectState(
    val isLoading: Boolean = false,
    val isSelectedReason: OrderRefundRejectReason? = null,
    val rejectEtcReason: String = "",
    val isDialogVisible: Boolean = false,
)
