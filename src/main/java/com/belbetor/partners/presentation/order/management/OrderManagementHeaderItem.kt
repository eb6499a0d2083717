/*
 * Two lazy-list item renderers for the order management header: one draws a single state count
 * cell picked by index, the other draws the whole header. Both read OrderManagementState and
 * forward taps, as a DashBoardOrderState, to the given callback.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.belbetor.partners.domain.model.order.DashBoardOrderState

internal class OrderManagementHeaderCountItem(
    private val width: Dp,
    private val orderManagementViewState: OrderManagementState,
    private val orderStateButtonClicked: (DashBoardOrderState) -> Unit,
) {
    @Composable operator fun LazyItemScope.invoke(index: Int) {
        // index must be a valid position in orderStateCount, or the lookup throws.
        OrderManagementCountItem(
            modifier = Modifier.width(width),
            orderState = orderManagementViewState.orderStateCount[index],
            state = orderManagementViewState.selectedOrderState,
            onOrderStateButtonClick = remember(orderStateButtonClicked) {
                { orderState: DashBoardOrderState -> orderStateButtonClicked(orderState) }
            },
        )
    }
}

class OrderManagementHeaderItem(
    private val state: OrderManagementState,
    private val onStateButtonClicked: (DashBoardOrderState) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Hands the callback to OrderManagementHeader as is, without wrapping it in remember.
        OrderManagementHeader(
            orderManagementViewState = state,
            orderStateButtonClicked = onStateButtonClicked
        )
    }
}
