/*
 * Binds one fixed DateFilterCase to a click callback, so a no-argument invoke reports that case.
 */
package com.belbetor.partners.presentation.order.management

class OrderDateFilterCaseSelectAction (
    private val onDateFilterClick: (DateFilterCase) -> Unit,
    private val dateFilterCase: DateFilterCase
) : () -> Unit {
    override fun invoke() =onDateFilterClick(dateFilterCase)
}
