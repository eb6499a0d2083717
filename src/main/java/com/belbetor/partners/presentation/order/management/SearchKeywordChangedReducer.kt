/*
 * Reducer that records a new search keyword in the order-management state.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SearchKeywordChangedReducer(
    private val searchKeyword: String
) : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>): OrderManagementState {
        // Writes the same value to savedSearchKeyword and searchKeyword, so both fields match
        // after each change.
        return context.state.copy(
            savedSearchKeyword = searchKeyword,
            searchKeyword = searchKeyword
        )
    }
}
