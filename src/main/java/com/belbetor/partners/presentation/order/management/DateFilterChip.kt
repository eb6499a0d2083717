/*
 * Builds the lazy-list date filter chip from OrderManagementState; a tap invokes the bottom sheet
 * callback.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belbetor.partners.design.R
import com.belbetor.partners.design.common.PartnersChips

internal class DateFilterChip(
    private val orderManagementViewState: OrderManagementState,
    private val dateFilterBottomSheetClicked: () -> Unit,
) {
    @Composable operator fun LazyItemScope.invoke() {
        // When the selected filter is DateFilterCase.INPUT, the label joins startDate and endDate
        // with " - ", each with its hyphens replaced by dots; any other case shows its typeName.
        // The chip is active for every case except TWO_WEEKS.
        PartnersChips(
            text =
                if (orderManagementViewState.selectedDateFilter == DateFilterCase.INPUT) {
                    "${orderManagementViewState.startDate.replace("-", ".")
                    } - ${orderManagementViewState.endDate.replace("-", ".")}"
                } else {
                    orderManagementViewState.selectedDateFilter.typeName
                }, icon = R.drawable.ic_arrow_bottom,
            isActive = orderManagementViewState.selectedDateFilter != DateFilterCase.TWO_WEEKS,
            onClick = remember(dateFilterBottomSheetClicked) { { dateFilterBottomSheetClicked() } },
        )
    }
}
