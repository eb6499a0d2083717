/*
 * Reducer that resets the search filters. It drops the selected order state and the saved keyword,
 * empties searchKeyword, and sets the date range and both date filters back to TWO_WEEKS.
 */
package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.util.getCurrentDateFormatted
import org.orbitmvi.orbit.syntax.simple.SimpleContext

object ClearReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    /**
     * Unlike InitOrderManagementReducer, this leaves ordersAllCount and initOrderManagementScreen
     * untouched.
     */
    override fun invoke(context: SimpleContext<OrderManagementState>) =
            context.state.copy(
                    selectedOrderState = null,
                    searchKeyword = "",
                    savedSearchKeyword = null,
                    startDate = getCurrentDateFormatted(14),
                    endDate = getCurrentDateFormatted(),
                    selectedDateFilter = DateFilterCase.TWO_WEEKS,
                    dateFilter = DateFilterCase.TWO_WEEKS
            )
}
