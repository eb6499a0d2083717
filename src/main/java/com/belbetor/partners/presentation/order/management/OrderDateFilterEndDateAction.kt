/*
 * On invoke, asks the callback to open the end-date selector, but only while the state's date
 * filter is INPUT; otherwise nothing happens.
 */
package com.belbetor.partners.presentation.order.management

class OrderDateFilterEndDateAction (
    private val orderManagementViewState: OrderManagementState,
    private val onSelectDateBottomSheetDialog: (StartEndDateType) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (orderManagementViewState.dateFilter == DateFilterCase.INPUT) {
            onSelectDateBottomSheetDialog(StartEndDateType.END_DATE)
        }
    }
}
