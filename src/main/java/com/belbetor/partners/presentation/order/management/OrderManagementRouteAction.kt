package com.belbetor.partners.presentation.order.management

// Default no-op handler for the order management route.
private fun OrderManagementRouteAction() {
}
