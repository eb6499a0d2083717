/*
 * Renders the order management page as a scaffold whose content is a paged order list with a
 * pull-to-refresh indicator and an optional loading overlay. The list rows and filter controls
 * come from orderManagementItems, which receives the paging items, the view state and every click
 * callback. One pull-to-refresh state links the user's pull gesture, the onRefresh callback and
 * state.isRefreshing, so a pull asks the caller to refresh and the caller's state then ends the
 * indicator.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import com.belbetor.partners.design.common.LoadingScreen
import com.belbetor.partners.design.common.PartnersTopBar
import com.belbetor.partners.domain.model.order.DashBoardOrderState
import com.belbetor.partners.domain.model.order.OrdersContentEntity
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.string.R
import androidx.compose.material3.pulltorefresh.endRefresh
import androidx.compose.material3.pulltorefresh.isRefreshing
import androidx.compose.material3.pulltorefresh.nestedScrollConnection
import androidx.compose.material3.pulltorefresh.startRefresh

// Lays out the order management screen: the top bar, the scaffold and the
// pull-to-refresh order list, and the loading overlay.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderManagementScreen(
    ordersList: LazyPagingItems<OrdersContentEntity>,
    state: OrderManagementState = OrderManagementState(),
    onRefresh: () -> Unit = {},
    onBackButtonClicked: () -> Unit = {},
    orderStateButtonClicked: (DashBoardOrderState) -> Unit = {},
    orderToSearchScreen: () -> Unit = {},
    dateFilterBottomSheetClicked: () -> Unit = {},
    orderStateFilterBottomSheetClicked: () -> Unit = {},
    onClearClicked: () -> Unit = {},
    orderItemClick: (Int) -> Unit = {},
    networkPreference: NetworkPreference,
    dadaDeliveryChangeDialogClicked: (OrdersContentEntity) -> Unit = {},
    onSearchKeywordChanged: (String) -> Unit = {},
) {
    // Remembered across recompositions and shared by the nested scroll connection, the refresh
    // trigger, the sync effect and the indicator.
    val pullToRefreshState = rememberPullToRefreshState()
    Scaffold(topBar = {
        PartnersTopBar(
            title = stringResource(id = R.string.order_management_text),
            navigationIcon = com.belbetor.partners.design.R.drawable.ic_arrow_left,
            onNavigationClick = { onBackButtonClicked.invoke() }
        )
    }) { paddingValue ->
        Box(
            modifier = Modifier
                .nestedScroll(pullToRefreshState.nestedScrollConnection)
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .padding(paddingValue)
            ) {
                // Arguments are passed by position, so this order must match the receiver's
                // parameter list; onSearchKeywordChanged comes before orderItemClick here.
                orderManagementItems(
                    ordersList,
                    state,
                    orderStateButtonClicked,
                    orderToSearchScreen,
                    dateFilterBottomSheetClicked,
                    orderStateFilterBottomSheetClicked,
                    onClearClicked,
                    onSearchKeywordChanged,
                    orderItemClick,
                    networkPreference,
                    dadaDeliveryChangeDialogClicked
                )
            }

            // The branch enters composition when a pull crosses the threshold, so the
            // constant-keyed effect calls onRefresh once per pull. When endRefresh clears the
            // flag, the branch leaves, and the next pull starts a new effect.
            if(pullToRefreshState.isRefreshing){
                LaunchedEffect(true) {
                    onRefresh()
                }
            }

            // Keeps the pull-to-refresh indicator in step with the view state.
            LaunchedEffect(state.isRefreshing) {
                // A refresh started from the state also sets the indicator refreshing, which
                // enters the branch above and calls onRefresh.
                if (state.isRefreshing) {
                    pullToRefreshState.startRefresh()
                } else {
                    pullToRefreshState.endRefresh()
                }
            }

            // Declared after the list inside the Box, so it draws on top; the scaffold padding
            // keeps it below the top bar.
            PullToRefreshContainer(
                state = pullToRefreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(paddingValue)
            )
        }

        // Composed after the Box, so it covers the list while loading.
        if (state.shouldGetOrderCount) {
            LoadingScreen()
        }
    }
}
