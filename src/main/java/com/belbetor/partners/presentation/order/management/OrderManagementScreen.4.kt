/*
 * Draws the search bar and filter chip row of the order management screen from a single
 * OrderManagementState. The search bar shows either a hint or the current keyword, sends taps on
 * the whole row to orderToSearchScreen, and clears the keyword by passing an empty string to
 * onSearchKeywordChanged. The chip row works out from the same state whether any filter differs
 * from its default and hands those flags to the chip items. Neither composable keeps state, so the
 * caller must supply a new state for the display to change.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.R
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray4
import com.belbetor.partners.domain.model.order.DashBoardOrderState
import com.belbetor.partners.string.R as StringR
import com.belbetor.partners.util.extension.noRippleClickable

@Composable
fun OrderManagementSearchBar(
    orderManagementViewState: OrderManagementState,
    orderToSearchScreen: () -> Unit = {},
    onSearchKeywordChanged: (String) -> Unit = {},
) {
    // A null keyword and an empty one are handled the same everywhere below: the hint is shown in
    // gray4 and the clear icon is hidden.
    val searchKeyword = orderManagementViewState.searchKeyword
    // The clickable modifier comes before padding, so taps on the padded edges also reach
    // orderToSearchScreen.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleClickable { orderToSearchScreen() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_search),
            contentDescription = "search",
            modifier = Modifier
                .padding(end = 6.dp)
        )

        // weight(1f) gives the text all remaining width, which keeps the clear icon at the end and
        // ellipsizes long keywords to one line.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(end = if (searchKeyword.isNullOrEmpty()) 0.dp else 3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = if (searchKeyword.isNullOrEmpty())
                    stringResource(StringR.string.search_hint_text) else searchKeyword.orEmpty(),
                color = if (searchKeyword.isNullOrEmpty()) gray4 else black1,
                style = PartnersTypography.body2,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }

        if (!searchKeyword.isNullOrEmpty()) {
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_search_x),
                contentDescription = "close",
                modifier = Modifier
                    .noRippleClickable { onSearchKeywordChanged("") }
            )
        }
    }
}

@Composable
fun OrderManagementFilterChips(
    orderManagementViewState: OrderManagementState,
    onClearClicked: () -> Unit = {},
    dateFilterBottomSheetClicked: () -> Unit = {},
    orderStateFilterBottomSheetClicked: () -> Unit = {},
) {
    // Needed because a null selection also counts as "not ALL" in the next check.
    val isOrderStateSelected = orderManagementViewState.selectedOrderState != null
    val isNotTwoWeeksFilter = orderManagementViewState.selectedDateFilter != DateFilterCase.TWO_WEEKS
    // For example, null order state with TWO_WEEKS hides the clear chip, but switching to any
    // other date case shows it.
    val isNotAllOrderState = orderManagementViewState.selectedOrderState != DashBoardOrderState.ALL

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The clear chip is shown only while a filter differs from its default
        if ((isOrderStateSelected && isNotAllOrderState) || isNotTwoWeeksFilter) {
            item {
                with(ClearChip(onClearClicked)) { invoke() }
            }
        }

        item {
            with(DateFilterChip(orderManagementViewState, dateFilterBottomSheetClicked)) { invoke() }
        }

        item {
            // The precomputed flags are passed so the chip can reflect its selection without
            // deriving them again.
            with(OrderStateFilterChip(
                orderManagementViewState,
                isOrderStateSelected,
                isNotAllOrderState,
                orderStateFilterBottomSheetClicked
            )) { invoke() }
        }
    }
}
