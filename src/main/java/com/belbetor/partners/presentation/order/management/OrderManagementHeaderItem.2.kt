package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belbetor.partners.domain.model.order.DashBoardOrderState

/**
 * Wraps the header composable so the list can render it as a LazyItemScope item with fixed state.
 */
class OrderManagementHeaderItem(
    private val state: OrderManagementState,
    private val onStateButtonClicked: (DashBoardOrderState) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        OrderManagementHeader(
            state = state,
            onStateButtonClicked = onStateButtonClicked
        )
    }
}
