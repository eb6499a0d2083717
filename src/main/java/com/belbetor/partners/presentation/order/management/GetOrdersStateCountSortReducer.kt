/*
 * Reducer that stores per-state order counts in orderStateCount, ordered by the declaration order
 * of each entry's state enum.
 */
package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.GetOrdersStateCountEntity
import org.orbitmvi.orbit.syntax.simple.SimpleContext

class GetOrdersStateCountSortReducer(private val response: List<GetOrdersStateCountEntity>) :
    (SimpleContext<OrderManagementState>) -> OrderManagementState {
    /**
     * sortedBy is stable, so entries sharing a state keep their response order.
     */
    override fun invoke(context: SimpleContext<OrderManagementState>) =
        context.state.copy(
            orderStateCount = response.sortedBy { it.state.ordinal }
        )
}
