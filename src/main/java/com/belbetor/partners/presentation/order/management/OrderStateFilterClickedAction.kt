/*
 * Invoking this object just calls the order state filter bottom sheet callback.
 */
package com.belbetor.partners.presentation.order.management

// Target : Filter Chip
// Action : onClick()
internal class OrderStateFilterClickedAction(private val orderStateFilterBottomSheetClicked: () -> Unit) {
    operator fun invoke() {
        orderStateFilterBottomSheetClicked()
    }
}
