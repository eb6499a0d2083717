/*
 * On invoke, asks the callback to open the start-date selector, but only while the state's date
 * filter is INPUT; otherwise nothing happens.
 */
package com.belbetor.partners.presentation.order.management

class OrderDateFilterStartDateAction (
    private val orderManagementViewState: OrderManagementState,
    private val onSelectDateBottomSheetDialog: (StartEndDateType) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (orderManagementViewState.dateFilter == DateFilterCase.INPUT) {
            onSelectDateBottomSheetDialog(StartEndDateType.START_DATE)
        }
    }
}
