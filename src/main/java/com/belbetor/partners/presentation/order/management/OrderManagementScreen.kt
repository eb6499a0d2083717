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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.belbetor.partners.design.common.PartnersDialog
import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.string.R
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
