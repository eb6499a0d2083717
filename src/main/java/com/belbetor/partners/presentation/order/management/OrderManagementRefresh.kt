package com.belbetor.partners.presentation.order.management

import kotlinx.coroutines.delay

/**
 * Indicator is switched on, refresh requested, then held for 1000 ms before clearing; cancellation
 * during the delay skips the reset.
 */
suspend fun refreshOrderManagementWithIndicator(
    orderManagementViewModel: OrderManagementViewModel
) {
    orderManagementViewModel.refreshingChanged(true)
    orderManagementViewModel.refreshOrderManagement()
    delay(1000)
    orderManagementViewModel.refreshingChanged(false)
}
