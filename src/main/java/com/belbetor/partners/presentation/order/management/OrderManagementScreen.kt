/*
 * Connects the Orbit-based OrderManagementViewModel to the order management UI. It collects the
 * view-model state and the paged orders, and runs a one-time load whose kind depends on the
 * incoming search keyword. One-shot side effects become toasts or navigation callbacks. Boolean
 * flags in the state decide which dialog or bottom sheets are composed, and every user action is
 * sent back to the view model as a method reference or lambda.
 */
package com.belbetor.partners.presentation.order.management

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.endRefresh
import androidx.compose.material3.pulltorefresh.isRefreshing
import androidx.compose.material3.pulltorefresh.nestedScrollConnection
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.pulltorefresh.startRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.belbetor.partners.design.R as DesignR
import com.belbetor.partners.design.common.ButtonType
import com.belbetor.partners.design.common.LoadingScreen
import com.belbetor.partners.design.common.PartnersButtonSmall
import com.belbetor.partners.design.common.PartnersDialog
import com.belbetor.partners.design.common.PartnersDivider
import com.belbetor.partners.design.common.PartnersTopBar
import com.belbetor.partners.design.theme.Gray2
import com.belbetor.partners.design.theme.PartnersTypography
import com.belbetor.partners.design.theme.black1
import com.belbetor.partners.design.theme.gray3
import com.belbetor.partners.design.theme.gray4
import com.belbetor.partners.design.theme.gray5
import com.belbetor.partners.design.theme.orange1
import com.belbetor.partners.design.theme.orange3
import com.belbetor.partners.domain.model.order.AllOrderState
import com.belbetor.partners.domain.model.order.DashBoardOrderState
import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.domain.model.order.GetOrdersStateCountEntity
import com.belbetor.partners.domain.model.order.OrdersContentEntity
import com.belbetor.partners.domain.model.refund.AllRefundState
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.string.R
import com.belbetor.partners.string.R as StringR
import com.belbetor.partners.util.convertDateTime
import com.belbetor.partners.util.extension.noRippleClickable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect

// Width fractions of the order list cells.
const val DELIVERY_TYPE_CELL = 0.2333333f
/**
 * Three cells at 0.2333333 plus this 0.3 add up to about 1.0, so together the four cells span the
 * full row width.
 */
const val ORDER_NUMBER_CELL = 0.3f
const val ORDER_RECEIVER_CELL = 0.2333333f
const val ORDER_STATE_CELL = 0.2333333f

@Composable
fun OrderManagementRoute(
    searchKeyword: String? = null,
    networkPreference: NetworkPreference,
    orderManagementViewModel: OrderManagementViewModel = hiltViewModel(),
    onBackButtonClicked: () -> Unit = {},
    orderToSearchScreen: (String) -> Unit = {},
    orderToOrderDetailScreen: (Int) -> Unit = {}
) {
    val context = LocalContext.current
    val state by orderManagementViewModel.collectAsState()

    // The system back press goes to the view model instead of popping directly. This route calls
    // onBackButtonClicked only when the PopBackStack side effect arrives.
    BackHandler {
        orderManagementViewModel.onBackButtonClicked()
    }

    val orders = orderManagementViewModel.orders.collectAsLazyPagingItems()

    // Keyed on Unit, so this runs once each time the route enters composition and does not rerun
    // when searchKeyword changes. Example: a keyword of "123" that equals state.initSearchKeyword
    // only refreshes, while "456" re-initialises with the new keyword. With a null or empty
    // keyword, a full init runs only while initOrderManagementScreen is true; otherwise the screen
    // refreshes.
    LaunchedEffect(key1 = Unit) {
        if (!searchKeyword.isNullOrEmpty()) {
            if (searchKeyword != state.savedSearchKeyword) orderManagementViewModel.initSearchKeyword(
                searchKeyword
            )
            else orderManagementViewModel.refreshOrderManagement()
        } else if (state.initOrderManagementScreen) {
            orderManagementViewModel.initOrderManagement()
        } else orderManagementViewModel.refreshOrderManagement()

    }

    orderManagementViewModel.collectSideEffect {
        when (it) {
            is OrderManagementSideEffect.ToastNetworkError -> Toast.makeText(
                context,
                R.string.network_error_text,
                Toast.LENGTH_SHORT
            ).show()
            is OrderManagementSideEffect.ToastDateError -> Toast.makeText(
                context,
                "시작 날짜를 끝 날짜보다 이전으로 선택해 주세요.",
                Toast.LENGTH_SHORT
            ).show()
            is OrderManagementSideEffect.PopBackStack -> {
                // The view-model state is reset before the navigation callback leaves this screen.
                orderManagementViewModel.initScreen()
                onBackButtonClicked()
            }
            is OrderManagementSideEffect.NavigateToSearch -> {
                // The keyword is read from state when the side effect is handled, so the search
                // screen opens with the current text.
                orderToSearchScreen.invoke(state.searchKeyword ?: "")
            }
            is OrderManagementSideEffect.NavigateToOrderDetail -> {
                orderToOrderDetailScreen.invoke(it.orderId)
            }
            is OrderManagementSideEffect.SuccessDadaDeliveryChange -> {
                Toast.makeText(context, "배달 방식이 변경되었습니다.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // The event id drops the first four characters of communicationId's text, so 12345678 shows as
    // "[5678]". If no order is selected, toString yields "null", which becomes "[]". The content
    // text depends on the type: MART_DELIVERY gets the first message, and every other type,
    // including null, gets the second.
    if (state.dadaDeliveryChangeDialogState) {
        PartnersDialog(
            title = "[${
                "${
                    state.selectedOrdersContentEntity?.communicationId.toString().substring(4)
                }"
            }]",
            content = if (state.selectedOrdersContentEntity?.deliveryType == DeliveryTypeState.MART_DELIVERY) {
                "마트배달 > 햇배달로\n배달 방식을 전환하시겠습니까?"
            } else {
                "햇배달 > 마트배달로\n배달 방식을 전환하시겠습니까?"
            },
            leftButtonText = "전환하기",
            rightButtonText = "취소하기",
            onDismissRequest = { orderManagementViewModel.onDismissDadaDeliveryChangeDialog() },
            onClickRight = { orderManagementViewModel.onDadaDeliveryChangeClicked() },
            onClickLeft = { orderManagementViewModel.onDismissDadaDeliveryChangeDialog() },
        )
    }

    // Each sheet is composed only while its state flag is true. The flags are independent, so more
    // than one sheet can be present at a time.
    if (state.dateFilterBottomSheetDialog) {
        OrderDateFilterBottomSheetDialog(
            state = state,
            onDateFilterClick = orderManagementViewModel::onDateFilterClicked,
            onButtonClick = orderManagementViewModel::onDateFilterRunButtonClicked,
            onSelectDateBottomSheetDialog = orderManagementViewModel::onSelectDateBottomSheetDialog,
            onDismiss = orderManagementViewModel::onDismissDateFilterBottomSheetDialog,
        )
    }

    // This date picker sheet is opened from the date filter sheet through
    // onSelectDateBottomSheetDialog.
    if (state.orderDateNumberPickerBottomSheetDialog) {
        OrderDateNumberPickerBottomSheetDialog(
            state = state,
            onDateCheckButtonClicked = orderManagementViewModel::onDateSelected,
            onDismiss = orderManagementViewModel::onDismissSelectDateBottomSheetDialog,
        )
    }

    // Confirming here sends the chosen order-state filter to the view model, and dismissing only
    // clears this sheet's flag.
    if (state.orderStateFilterBottomSheetDialog) {
        OrderStateFilterBottomSheetDialog(
            state = state,
            onButtonClick = orderManagementViewModel::onOrderStateFilterRunButtonClicked,
            onDismiss = orderManagementViewModel::onDismissOrderStateFilterBottomSheetDialog,
        )
    }

    // This scope is tied to the route's composition, so a refresh still in progress is cancelled
    // when the route leaves composition.
    val coroutineScope = rememberCoroutineScope()
    OrderManagementScreen(
        ordersList = orders,
        state = state,
        onRefresh = {
            coroutineScope.launch(Dispatchers.Main.immediate) {
                refreshOrderManagementWithIndicator(orderManagementViewModel)
            }
        },
        onBackButtonClicked = orderManagementViewModel::onBackButtonClicked,
        orderStateButtonClicked = orderManagementViewModel::onOrderStateClicked,
        orderToSearchScreen = orderManagementViewModel::onSearchFieldClicked,
        dateFilterBottomSheetClicked = orderManagementViewModel::onDateFilterBottomSheetClicked,
        orderStateFilterBottomSheetClicked = orderManagementViewModel::onOrderStateFilterBottomSheetClicked,
        onClearClicked = orderManagementViewModel::onClearClicked,
        orderItemClick = orderManagementViewModel::onOrderItemClick,
        networkPreference = networkPreference,
        dadaDeliveryChangeDialogClicked = { orderManagementViewModel.onDadaDeliveryChangeDialogClicked(it) },
        onSearchKeywordChanged = orderManagementViewModel::onSearchKeywordChanged
    )
}

/*
 * Renders the order management page as a scaffold whose content is a paged order list with a
 * pull-to-refresh indicator and an optional loading overlay. The list rows and filter controls
 * come from orderManagementItems, which receives the paging items, the view state and every click
 * callback. One pull-to-refresh state links the user's pull gesture, the onRefresh callback and
 * state.isRefreshing, so a pull asks the caller to refresh and the caller's state then ends the
 * indicator.
 */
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

/*
 * Builds the two header blocks of an order management screen from one shared OrderManagementState.
 * The first is a horizontally scrolling row of order-state buttons. Each button is labelled with
 * its state title and count, the matching state is highlighted, and taps are reported upward. The
 * second stacks a search bar and filter chips between dividers and only forwards its callbacks, so
 * all state changes happen in the caller.
 */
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
                // When selectedOrderState matches no entry, every button is drawn as STROKE_GRAY.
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

/*
 * Draws the search bar and filter chip row of the order management screen from a single
 * OrderManagementState. The search bar shows either a hint or the current keyword, sends taps on
 * the whole row to orderToSearchScreen, and clears the keyword by passing an empty string to
 * onSearchKeywordChanged. The chip row works out from the same state whether any filter differs
 * from its default and hands those flags to the chip items. Neither composable keeps state, so the
 * caller must supply a new state for the display to change.
 */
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
            imageVector = ImageVector.vectorResource(id = DesignR.drawable.ic_search),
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
                imageVector = ImageVector.vectorResource(id = DesignR.drawable.ic_search_x),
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

/*
 * Draws the header row of the order table: a full-width gray strip split into four weighted
 * columns, each centering one localized title through TitleTableCell. Column widths come only from
 * the weights, so the order of the inner rows is the left-to-right column order.
 */
// Title row of the order table: order number, receiver, status and delivery method headers.
@Composable
fun OrderManagementTableTitleCell() {
  // Every child is weighted, so together they take all the width and SpaceBetween has no spare
  // space to spread.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .background(Gray2),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top
  ) {
    // Weights are relative: 0.3 plus three times 0.2333333 sums to about 1, so this column gets
    // roughly 30% of the width and each other column about 23.3%.
    Row(
      modifier = Modifier
        .weight(ORDER_NUMBER_CELL),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.Top
    ) {
      TitleTableCell(stringResource(id = R.string.order_number_text))
    }
    // Changing any one weight resizes all four columns, since each column gets its weight divided
    // by the total.
    Row(
      modifier = Modifier
        .weight(ORDER_RECEIVER_CELL),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.Top
    ) {
      TitleTableCell(stringResource(id = R.string.order_receiver_text))
    }
    Row(
      modifier = Modifier
        .weight(ORDER_STATE_CELL),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.Top
    ) {
      TitleTableCell(stringResource(id = R.string.order_status_text))
    }
    Row(
      modifier = Modifier
        .weight(DELIVERY_TYPE_CELL),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.Top
    ) {
      TitleTableCell(stringResource(id = R.string.delivery_method_text))
    }
  }
}

/*
 * Draws one row of the paged order table, with four weighted columns: order number and paid date,
 * receiver name, order state and delivery type. The row reads its order from the paging list by
 * index. Each cell gets that possibly-null order along with fallback values, so a row whose item
 * has not loaded yet still draws. Clicks on the number column and on the state cell pass the order
 * id to the caller. The delivery cell gets the network preference and the dialog callback, which
 * runs with the order as its receiver.
 */
@Composable
fun OrderManagementTableContentCell(
    ordersList: LazyPagingItems<OrdersContentEntity>,
    index: Int,
    orderItemClick: (entityId: Int) -> Unit = {},
    networkPreference: NetworkPreference,
    dadaDeliveryChangeDialogClicked: OrdersContentEntity.() -> Unit = {},
) {
    // Reading LazyPagingItems by index tells Paging which item was accessed, so nearby pages get
    // loaded. The result is null while the slot is still a placeholder, which is why every later
    // read uses ?. with a default.
    val entity = ordersList[index]

    //region 주문 테이블 등록 Cell
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weights are 0.3 plus three of 0.2333333, which add up to about 1. This column takes
        // about 30% of the width left after the 16 dp padding, and each other column about 23%.
        Row(
            modifier = Modifier
                .weight(ORDER_NUMBER_CELL)
                .noRippleClickable(onClick = {
                    // Cancelled orders are not opened
                    if (entity?.orderState != AllOrderState.ORDER_CANCEL) {
                        // A placeholder row with no entity passes 0 as the id.
                        orderItemClick(entity?.id ?: 0)
                    }
                }),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            OrderNumTableCell(
                entity?.communicationId ?: "",
                entity?.paidDate ?: "",
                entity,
            )
        }
        Row(
            modifier = Modifier
                .weight(ORDER_RECEIVER_CELL),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            OrderReceiverNameTableCell(
                entity?.receiverName ?: "",
                entity,
            )
        }
        Row(
            modifier = Modifier
                .weight(ORDER_STATE_CELL),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // A missing state falls back to ORDER_WAIT, so the cell always has a state to show,
            // while refundState may stay null.
            OrderStateTableCell(
                entity?.orderState ?: AllOrderState.ORDER_WAIT,
                entity?.refundState,
                { orderItemClick(entity?.id ?: 0) },
            )
        }
        Row(
            modifier = Modifier
                .weight(DELIVERY_TYPE_CELL),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            val delivery = entity?.deliveryType
            val status = entity?.orderState ?: AllOrderState.ORDER_WAIT

            // Gets the same ORDER_WAIT fallback for the status, and NOT_SELECTED when no delivery
            // type has loaded.
            DeliveryStateTableCell(
                status,
                delivery ?: DeliveryTypeState.NOT_SELECTED,
                networkPreference,
                entity,
                dadaDeliveryChangeDialogClicked
            )
        }
    }
    //endregion
}

/*
 * Draws the cells of an order management screen: a count card for one dashboard order state, a
 * header cell for a table, and a cell showing an order's communication id above its paid date. The
 * count card works out from the passed-in selected state whether it is highlighted, and sends its
 * own state back through the callback on tap. The order cell picks colours and underline from the
 * order's state.
 */
/**
 * Shows the state name above its count in an 80dp card; the caller owns the selection and passes
 * it back in as state.
 */
@Composable
fun OrderManagementCountItem(
    modifier: Modifier = Modifier,
    orderState: GetOrdersStateCountEntity,
    state: DashBoardOrderState? = null,
    onOrderStateButtonClick: (DashBoardOrderState) -> Unit = {},
) {
    // With the default null state nothing matches, so every card draws unselected; only the one
    // card whose state equals the passed state gets the orange fill and border.
    val isSelected = state == orderState.state
    Column(
        modifier = modifier
            .height(80.dp)
            .shadow(
                elevation = 1.dp,
                shape = MaterialTheme.shapes.medium
            )
            .background(
                color = if (isSelected) orange3 else Color.White,
                shape = MaterialTheme.shapes.medium
            )
            .border(
                width = 1.dp,
                color = if (isSelected) orange1 else gray3,
                shape = MaterialTheme.shapes.medium
            )
            .padding(vertical = 16.dp)
            .noRippleClickable {
                // Sends this card's own state, not the selected one, so the caller can store it
                // and recompose with it as the new selection.
                onOrderStateButtonClick(orderState.state)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = orderState.state.stateName,
            color = gray5,
            style = PartnersTypography.body3
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = orderState.count.toString(),
            color = black1,
            style = PartnersTypography.title1
        )
    }
}

/**
 * Header text for a table column, centred by default; pass another TextAlign to align it
 * differently.
 */
@Composable
fun TitleTableCell(text: String, alignment: TextAlign = TextAlign.Center) {
    Text(
        text = text,
        color = gray5,
        style = PartnersTypography.body3,
        modifier = Modifier.padding(vertical = 12.dp),
        textAlign = alignment,
    )
}

/**
 * The order state drives the styling; with a null orderContent neither state check matches, so the
 * id is orange and underlined and the date black.
 */
@Composable
fun OrderNumTableCell(
    communicationId: String = "",
    paidDate: String = "",
    orderContent: OrdersContentEntity? = null
) {
    Column(
        modifier = Modifier.padding(vertical = 13.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A cancelled order shows a gray id with no underline; any other state, including
        // rejected, gets an orange underlined id.
        Text(
            text = communicationId,
            color = if (orderContent?.orderState == AllOrderState.ORDER_CANCEL) gray5 else orange1,
            textDecoration = if (orderContent?.orderState != AllOrderState.ORDER_CANCEL) TextDecoration.Underline else null,
            textAlign = TextAlign.Center,
            style = PartnersTypography.body2
        )
        // Unlike the id, the date turns gray for rejected orders as well as cancelled ones.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = paidDate.convertDateTime(),
            color = if (orderContent?.orderState == AllOrderState.ORDER_CANCEL || orderContent?.orderState == AllOrderState.ORDER_REJECT) gray5 else black1,
            textAlign = TextAlign.Center,
            style = PartnersTypography.body4
        )
    }
}

/*
 * Renders two centered cells for an order table: one shows the receiver's name, and the other
 * shows the order state plus an optional refund state that can be tapped. Both cells draw their
 * main text in gray5 when the order is rejected or cancelled and in black1 otherwise, so the cells
 * on one row share the same dimmed look.
 */
@Composable
fun OrderReceiverNameTableCell(receiverName: String = "", orderContent: OrdersContentEntity? = null,) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = receiverName,
            color = if (orderContent?.orderState == AllOrderState.ORDER_REJECT || orderContent?.orderState == AllOrderState.ORDER_CANCEL) gray5 else black1,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = PartnersTypography.body2
        )
    }
}

@Composable
fun OrderStateTableCell(
    orderState: AllOrderState,
    refundState: AllRefundState? = null,
    orderItemClick: () -> Unit = {}
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = orderState.stateName,
            color = if (orderState == AllOrderState.ORDER_REJECT || orderState == AllOrderState.ORDER_CANCEL) gray5 else black1,
            textAlign = TextAlign.Center,
            style = PartnersTypography.body2
        )
        // The refund line appears only when a refundState is passed and the order is not
        // PURCHASE_COMPLETED. For example, ORDER_CANCEL with a refund state shows both lines.
        if (orderState != AllOrderState.PURCHASE_COMPLETED) {
            refundState?.let {
                // Tapping the underlined orange refund text calls orderItemClick without a ripple.
                // The default empty lambda makes the tap do nothing.
                Text(
                    text = it.stateName,
                    modifier = Modifier.noRippleClickable { orderItemClick() },
                    color = orange1,
                    textAlign = TextAlign.Center,
                    textDecoration = TextDecoration.Underline,
                    style = PartnersTypography.body2
                )
            }
        }
    }
}
