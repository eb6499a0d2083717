/*
 * Reject screen UI state; the reason stays null until one is picked, and the free-text reason
 * starts empty.
 */
package com.belbetor.partners.presentation.order.reject

data class OrderRejectState(
    val isLoading: Boolean = false,
    val isSelectedReason: OrderRejectReason? = null,
    val rejectEtcReason: String = "",
    val orderRejectDialogState: Boolean = false
)
