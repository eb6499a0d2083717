/*
 * Reducer that writes one keyword into both searchKeyword and savedSearchKeyword, so the two match
 * after it runs; a null keyword clears both.
 */
package com.belbetor.partners.presentation.order.management

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class SearchKeywordReducer(private val searchKeyword: String?) : (SimpleContext<OrderManagementState>) -> OrderManagementState {
    override fun invoke(context: SimpleContext<OrderManagementState>) =
            context.state.copy(
                    searchKeyword = searchKeyword,
                    savedSearchKeyword = searchKeyword
            )
}
