package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.util.getCurrentDateFormatted
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Resets filters like the init reducer but keeps the count and init flag.
 */
object ClearReducer : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>) =
            context.state.copy(
                    selectedOrderStatus = null,
                    searchKeyword = "",
                    savedSearchKeyword = null,
                    dateRangeFilter = getCurrentDateFormatted(14),
                    dateRangeFilterDefault = getCurrentDateFormatted(),
                    selectedDateFilterCase = DateFilterCase.TWO_WEEKS,
                    appliedDateFilterCase = DateFilterCase.TWO_WEEKS
            )
}
