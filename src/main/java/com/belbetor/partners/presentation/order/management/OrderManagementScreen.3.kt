/*
 * Builds the two header blocks of an order management screen from one shared OrderManagementState.
 * The first is a horizontally scrolling row of order-state buttons. Each button is labelled with
 * its state title and count, the matching state is highlighted, and taps are reported upward. The
 * second stacks a search bar and filter chips between dividers and only forwards its callbacks, so
 * all state changes happen in the caller.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.belbetor.partners.design.common.ButtonType
import com.belbetor.partners.design.common.PartnersButtonSmall
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.domain.model.order.DashBoardOrderState

@Composable
fun OrderManagementHeader(
    orderManagementViewState: OrderManagementState,
    orderStateButtonClicked: (DashBoardOrderState) -> Unit
) {
    val configuration = LocalConfiguration.current
    // Width is derived from the current configuration, so it is recomputed when the configuration
    // changes; on a 360dp screen each button is 360/5 − 9 = 63dp.
    val screenWidth = configuration.screenWidthDp.dp
    // Five buttons per screen width, minus the spacing between them
    val itemWidth = (screenWidth / 5) - 9.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp)
        ) {
            // One button per orderStateCount entry, in list order; an empty list leaves only the
            // divider.
            items(orderManagementViewState.orderStateCount.size) {
                val orderState = orderManagementViewState.orderStateCount[it]
                // When checkedOrderState matches no entry, every button is drawn as STROKE_GRAY.
                val isSelected = orderManagementViewState.selectedOrderState == orderState.state
                PartnersButtonSmall(
                    modifier = Modifier.width(itemWidth),
                    text = "${orderState.state.stateName} ${orderState.count}",
                    buttonType = if (isSelected) ButtonType.FILL_BLUE else ButtonType.STROKE_GRAY,
                    isLoading = false,
                    isEnabled = true,
                    innerPadding = PaddingValues(4.dp),
                    onClick = { orderStateButtonClicked(orderState.state) }
                )
            }
        }
        PartnersDivider(thickness = 1.5.dp)
    }
}

@Composable
fun OrderManagementStickyHeader(
    orderManagementViewState: OrderManagementState,
    orderToSearchScreen: () -> Unit = {},
    dateFilterBottomSheetClicked: () -> Unit = {},
    orderStateFilterBottomSheetClicked: () -> Unit = {},
    onClearClicked: () -> Unit = {},
    onSearchKeywordChanged: (String) -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        OrderManagementSearchBar(orderManagementViewState, orderToSearchScreen, onSearchKeywordChanged)
        PartnersDivider(thickness = 1.5.dp)
        // Arguments are positional, so their order must match the chips' clear, date and
        // order-state parameters.
        OrderManagementFilterChips(
            orderManagementViewState,
            onClearClicked,
            dateFilterBottomSheetClicked,
            orderStateFilterBottomSheetClicked
        )
        // The 8dp divider closes the sticky block, thicker than the 1.5dp one between its parts.
        PartnersDivider(thickness = 8.dp)
    }
}
