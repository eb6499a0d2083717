/*
 * Reducer that resets the order management screen. It clears initOrderManagementScreen, zeroes
 * ordersAllCount, drops the selected state and both keywords, and restores the date range and both
 * filters to TWO_WEEKS.
 */
package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.util.getCurrentDateFormatted
import org.orbitmvi.orbit.syntax.simple.SimpleContext

object InitOrderManagementReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    /**
     * Unlike ClearReducer, this sets searchKeyword to null, not an empty string.
     */
    override fun invoke(context: SimpleContext<OrderManagementState>) =
        context.state.copy(
                initOrderManagementScreen = false,
                ordersAllCount = 0,
                selectedOrderState = null,
                searchKeyword = null,
                savedSearchKeyword = null,
                startDate = getCurrentDateFormatted(14),
                endDate = getCurrentDateFormatted(),
                selectedDateFilter = DateFilterCase.TWO_WEEKS,
                dateFilter = DateFilterCase.TWO_WEEKS
        )
}
