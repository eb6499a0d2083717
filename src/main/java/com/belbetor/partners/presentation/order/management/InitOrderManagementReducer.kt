package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.util.getCurrentDateFormatted
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Resets filters, search and count to screen defaults and lowers the init flag.
 */
object InitOrderManagementReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>) =
        context.state.copy(
                shouldInitScreen = false,
                ordersAllCount = 0,
                selectedOrderStatus = null,
                searchKeyword = null,
                savedSearchKeyword = null,
                dateRangeFilter = getCurrentDateFormatted(14),
                dateRangeFilterDefault = getCurrentDateFormatted(),
                selectedDateFilterCase = DateFilterCase.TWO_WEEKS,
                appliedDateFilterCase = DateFilterCase.TWO_WEEKS
        )
}
