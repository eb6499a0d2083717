package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.DashBoardOrderState

// Default no-op handler for the order state count item.
private fun OrderManagementCountItemAction(
    it: DashBoardOrderState,
){
}
