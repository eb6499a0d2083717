/*
 * Reducer that stores a fetched total order count, treating null as 0, and decides whether a
 * keyword search came back empty.
 */
package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.OrdersAllCountEntity
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class GetOrdersAllCountResultReducer(private val searchKeyword: String?, private val response: OrdersAllCountEntity) :
        (SimpleContext<OrderManagementState>) -> OrderManagementState {
    /**
     * With no keyword (null or empty), isSearchResultEmpty is false even when the count is zero.
     */
    override fun invoke(context: SimpleContext<OrderManagementState>) =
            if (searchKeyword.isNullOrEmpty()) {
                context.state.copy(
                        ordersAllCount = response.getOrdersAllCount ?: 0,
                        isSearchResultEmpty = false
                )
            } else {
                // A null count is not equal to 0, so it takes the else path: the count becomes 0
                // but isSearchResultEmpty stays false. Example: keyword "abc" with count 0 gives
                // (0, true); with count 5 it gives (5, false).
                if (response.getOrdersAllCount == 0) {
                    // 검색 결과가 없는 경우
                    context.state.copy(
                            ordersAllCount = response.getOrdersAllCount ?: 0,
                            isSearchResultEmpty = true
                    )
                } else {
                    // 검색 결과가 있는 경우
                    context.state.copy(
                            ordersAllCount = response.getOrdersAllCount ?: 0,
                            isSearchResultEmpty = false
                    )
                }
            }
}
