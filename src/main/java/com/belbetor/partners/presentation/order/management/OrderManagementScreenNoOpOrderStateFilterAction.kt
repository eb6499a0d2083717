/*
 * Default orderStateFilterBottomSheetClicked for orderManagementItems; invoking it does nothing at
 * all.
 */
package com.belbetor.partners.presentation.order.management

internal object OrderManagementScreenNoOpOrderStateFilterAction : () -> Unit {
    override operator fun invoke() = Unit
}
