/*
 * Renders one order-state count row inside a lazy list, pulling the entry at the requested index
 * from the DashBoardState captured at construction.
 */
package com.belbetor.partners.presentation.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class DashBoardOrderSummaryItem(
    private val viewState: DashBoardState
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Index must lie within orderStateCount, otherwise list access throws
        // IndexOutOfBoundsException.
        val orderStateCountEntity = viewState.orderStateCount[index]

        OrderStateCountItem(
            orderState = orderStateCountEntity
        )
    }
}
