/*
 * JVM tests of the order management screen's reducers, run on an Orbit IntentContext with no
 * device. The by helper applies a reducer to a state. That lets a fully filtered state (an order
 * state, a keyword and a typed date range) be pushed through init, clear and the count-result
 * reducer, and the returned state checked.
 */
package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.DashBoardOrderState
import com.belbetor.partners.domain.model.order.OrdersAllCountEntity
import com.belbetor.partners.util.getCurrentDateFormatted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.orbitmvi.orbit.syntax.IntentContext

class OrderManagementRulesTest {
    /**
     * Wraps the receiver in an IntentContext and calls the reducer, so each check reads as
     * state.by(reducer).
     */
    private fun OrderManagementState.by(reducer: (IntentContext<OrderManagementState>) -> OrderManagementState) =
        reducer(IntentContext(this))

    private val filtered = OrderManagementState(
        selectedOrderState = DashBoardOrderState.DELIVERY_WAIT, searchKeyword = "김예시", savedSearchKeyword = "김예시",
        startDate = "2024-03-05", endDate = "2024-03-09", selectedDateFilter = DateFilterCase.INPUT, dateFilter = DateFilterCase.INPUT,
    )

    @Test
    fun initAndClearResetEveryFilterToTheLastTwoWeeks() {
        // Init and clear start from the same filtered state. Both must drop the state and keyword
        // filters and return to a range from 14 days ago to today, with both date filter fields on
        // TWO_WEEKS.
        for (state in listOf(filtered.by(InitOrderManagementReducer), filtered.by(ClearReducer))) {
            assertNull(state.selectedOrderState)
            assertNull(state.savedSearchKeyword)
            assertEquals(getCurrentDateFormatted(14) to getCurrentDateFormatted(), state.startDate to state.endDate)
            assertEquals(DateFilterCase.TWO_WEEKS to DateFilterCase.TWO_WEEKS, state.selectedDateFilter to state.dateFilter)
        }
        // Init also leaves initOrderManagementScreen false.
        assertFalse(filtered.by(InitOrderManagementReducer).initOrderManagementScreen)
    }

    @Test
    fun onlyAKeywordWithNoOrdersIsAnEmptySearch() {
        // A zero count is an empty search only when a keyword was searched; with a null keyword it
        // is not. The count itself lands in ordersAllCount, as 3 shows.
        assertTrue(OrderManagementState().by(GetOrdersAllCountResultReducer("없는이름", OrdersAllCountEntity(0))).isSearchResultEmpty)
        assertFalse(OrderManagementState().by(GetOrdersAllCountResultReducer(null, OrdersAllCountEntity(0))).isSearchResultEmpty)
        assertEquals(3, OrderManagementState().by(GetOrdersAllCountResultReducer("김예시", OrdersAllCountEntity(3))).ordersAllCount)
    }
}
