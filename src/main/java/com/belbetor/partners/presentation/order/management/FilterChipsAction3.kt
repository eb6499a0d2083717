package com.belbetor.partners.presentation.order.management

// Default no-op handler for the filter chips.
private fun FilterChipsAction3() {
}
