/*
 * Default orderStateButtonClicked for orderManagementItems; the DashBoardOrderState passed in is
 * ignored and Unit returned.
 */
package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.DashBoardOrderState

internal object OrderManagementScreenNoOpStateAction : (DashBoardOrderState) -> Unit {
    override operator fun invoke(p1: DashBoardOrderState) = Unit
}
