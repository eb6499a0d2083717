package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.pulltorefresh.endRefresh
import androidx.compose.material3.pulltorefresh.startRefresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.belbetor.partners.domain.model.order.DashBoardOrderState
import com.belbetor.partners.domain.model.order.OrdersContentEntity
import com.belbetor.partners.domain.preference.NetworkPreference

/**
 * Lays out one lazy list: a header row, a header that sticks while scrolling, a summary row, then
 * one row per loaded paging slot. Callback defaults are shared no-op singletons, so callers pass
 * only the actions they handle.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.orderManagementItems(
    ordersList: LazyPagingItems<OrdersContentEntity>,
    orderManagementViewState: OrderManagementState,
    orderStateButtonClicked: (DashBoardOrderState) -> Unit = OrderManagementScreenNoOpStateAction,
    orderToSearchScreen: () -> Unit = OrderManagementScreenNoOpSearchAction,
    dateFilterBottomSheetClicked: () -> Unit = OrderManagementScreenNoOpDateFilterAction,
    orderStateFilterBottomSheetClicked: () -> Unit = OrderManagementScreenNoOpOrderStateFilterAction,
    onClearClicked: () -> Unit = OrderManagementScreenNoOpClearAction,
    onSearchKeywordChanged: (String) -> Unit,
    orderItemClick: (Int) -> Unit = OrderManagementScreenNoOpIntAction,
    networkPreference: NetworkPreference,
    dadaDeliveryChangeDialogClicked: (OrdersContentEntity) -> Unit = OrderManagementScreenNoOpOrderAction,
) {
        // Header row; it scrolls away, unlike the sticky header below it.
        item {
            OrderManagementHeader(
                orderManagementViewState = orderManagementViewState,
                orderStateButtonClicked = orderStateButtonClicked
            )
        }
        // Stays pinned at the top once scrolled past, so search and filter controls remain
        // reachable over a long list.
        stickyHeader {
            OrderManagementStickyHeader(
                orderManagementViewState = orderManagementViewState,
                orderToSearchScreen = orderToSearchScreen,
                dateFilterBottomSheetClicked = dateFilterBottomSheetClicked,
                orderStateFilterBottomSheetClicked = orderStateFilterBottomSheetClicked,
                onClearClicked = onClearClicked,
                onSearchKeywordChanged = onSearchKeywordChanged
            )
        }
        // Summary row with the total count and the column titles, above the order rows.
        item {
            with(OrderManagementSummaryItem(orderManagementViewState)) { invoke() }
        }
        // One slot per paging item count; each row gets its index and reads its entry from the whole
        // paging list. With zero items only the three fixed rows appear.
        items(count = ordersList.itemCount) { index ->
            with(OrderManagementTableItem(
                items = ordersList,
                orderItemClick = orderItemClick,
                networkPreference = networkPreference,
                dadaDeliveryChangeDialogClicked = dadaDeliveryChangeDialogClicked
            )) { invoke(index) }
        }
    }

/**
 * Runs the refresh callback once each time the effect is launched.
 */
suspend fun OrderManagementRefreshEffect(onRefresh: () -> Unit) {
    onRefresh()
}

// Keeps the pull-to-refresh indicator in line with the state's refreshing flag.
@OptIn(ExperimentalMaterial3Api::class)
suspend fun OrderManagementPullToRefreshEffect(
    orderManagementViewState: OrderManagementState,
    pullToRefreshState: PullToRefreshState
) {
    // The indicator follows the state flag both ways, so a refresh started elsewhere shows the
    // spinner and clearing the flag hides it.
    if (orderManagementViewState.isRefreshing) {
        pullToRefreshState.startRefresh()
    } else {
        pullToRefreshState.endRefresh()
    }
}
