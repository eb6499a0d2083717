/*
 * Renders the order state filter chip for a lazy list item, labelled with the selected order
 * state, and calls the order state bottom sheet callback on tap.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.belbetor.partners.design.common.PartnersChips
import com.belbetor.partners.design.R as DesignR
import com.belbetor.partners.string.R as StringR

// Target : Filter Chip
// Action : onClick()
// View : Partners Chip / Show arrow icon
internal class OrderStateFilterChip(
    private val orderManagementViewState: OrderManagementState,
    private val isOrderStateSelected: Boolean,
    private val isNotAllOrderState: Boolean,
    private val orderStateFilterBottomSheetClicked: () -> Unit,
) {
    @Composable operator fun LazyItemScope.invoke() {
        // The state name, or a fixed literal when selectedOrderState is null, fills the
        // order_get_day_text format argument; the chip is active only when both
        // isOrderStateSelected and isNotAllOrderState are true.
        PartnersChips(
            text =
                stringResource(
                    id = StringR.string.order_get_day_text,
                    orderManagementViewState.selectedOrderState?.stateName ?: "전체",
                ),
            icon = DesignR.drawable.ic_arrow_bottom,
            isActive = isOrderStateSelected && isNotAllOrderState,
            onClick = remember(orderStateFilterBottomSheetClicked) { { orderStateFilterBottomSheetClicked() } },
        )
    }
}
