package com.belbetor.partners.presentation.order.management

import kotlinx.coroutines.delay

/**
 * Indicator is switched on, refresh requested, then held for 1000 ms before clearing; cancellation
 * during the delay clears it too.
 */
suspend fun refreshOrderManagementWithIndicator(
    orderManagementViewModel: OrderManagementViewModel
) {
    orderManagementViewModel.refreshingChanged(true)
    orderManagementViewModel.refreshOrderManagement()
    try {
        delay(1000)
    } finally {
        orderManagementViewModel.refreshingChanged(false)
    }
}
