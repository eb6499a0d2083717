/*
 * Holds the order-management state and the header's callbacks so that a lazy list can draw the
 * sticky header by invoking this object. Invoke passes each stored value unchanged to
 * OrderManagementStickyHeader, and state goes in as orderManagementViewState.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class OrderManagementStickyHeaderItem(
    private val state: OrderManagementState,
    private val orderToSearchScreen: () -> Unit,
    private val dateFilterBottomSheetClicked: () -> Unit,
    private val orderStateFilterBottomSheetClicked: () -> Unit,
    private val onClearClicked: () -> Unit,
    private val onSearchKeywordChanged: (String) -> Unit
) {
    /**
     * Because invoke is declared on LazyItemScope, it can only be called inside a lazy list item
     * block.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        OrderManagementStickyHeader(
            orderManagementViewState = state,
            orderToSearchScreen = orderToSearchScreen,
            dateFilterBottomSheetClicked = dateFilterBottomSheetClicked,
            orderStateFilterBottomSheetClicked = orderStateFilterBottomSheetClicked,
            onClearClicked = onClearClicked,
            onSearchKeywordChanged = onSearchKeywordChanged
        )
    }
}
