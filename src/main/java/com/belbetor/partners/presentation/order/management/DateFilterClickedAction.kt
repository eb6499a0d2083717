/*
 * Invoking this object calls the date filter bottom sheet callback.
 */
package com.belbetor.partners.presentation.order.management

internal class DateFilterClickedAction(private val dateFilterBottomSheetClicked: () -> Unit) {
    operator fun invoke() {
        dateFilterBottomSheetClicked()
    }
}
