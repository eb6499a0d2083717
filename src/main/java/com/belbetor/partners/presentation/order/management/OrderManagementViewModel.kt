package com.belbetor.partners.presentation.order.management

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.belbetor.partners.domain.model.order.DashBoardOrderState
import com.belbetor.partners.domain.model.order.DeliveryTypeState
import com.belbetor.partners.domain.model.order.OrdersContentEntity
import com.belbetor.partners.domain.model.order.PatchAcceptOrderRequestEntity
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.domain.usecase.order.GetOrdersAllCountUseCase
import com.belbetor.partners.domain.usecase.order.GetOrdersStateCountUseCase
import com.belbetor.partners.domain.usecase.order.GetOrdersUseCase
import com.belbetor.partners.domain.usecase.order.PatchDeliveryTypeUseCase
import com.belbetor.partners.util.getCurrentDateFormatted
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Orders are exposed as a separate StateFlow rather than in the Orbit state, because PagingData is
 * a stream and cannot be compared or copied like plain state.
 */
@HiltViewModel
class OrderManagementViewModel @Inject constructor(
  private val getOrdersUseCase: GetOrdersUseCase,
  private val getOrdersStateCountUseCase: GetOrdersStateCountUseCase,
  private val getOrdersAllCountUseCase: GetOrdersAllCountUseCase,
  private val patchDeliveryTypeUseCase: PatchDeliveryTypeUseCase,
  private val networkPreference: NetworkPreference,
) : ViewModel(), ContainerHost<OrderManagementState, OrderManagementSideEffect> {

  override val container: Container<OrderManagementState, OrderManagementSideEffect> =
    container<OrderManagementState, OrderManagementSideEffect>(
      OrderManagementState()
    )

  private val _orders = MutableStateFlow<PagingData<OrdersContentEntity>>(PagingData.empty())
  val orders: StateFlow<PagingData<OrdersContentEntity>> = _orders.asStateFlow()

  /**
   * The list is emptied before the state is reset, so old pages are not shown under the reset
   * filters. The three loads start as separate intents and are not awaited.
   */
  fun initOrderManagement() = intent {
    _orders.emit(PagingData.empty())

    reduce(initOrderManagementReducer)
    getOrders()
    getOrdersAllCount()
    getOrdersStateCount()
  }

  fun refreshOrderManagement() = intent {
    // A refresh reuses the current keyword and state filter; initOrderManagement instead resets
    // them.
    getOrders(
      searchKeyword = state.searchKeyword,
      orderState = state.selectedOrderState,
    )
    getOrdersAllCount(
      searchKeyword = state.searchKeyword,
      orderState = state.selectedOrderState,
    )
    getOrdersStateCount()
  }

  fun initSearchKeyword(searchKeyword: String) = intent {
    reduce(searchKeywordReducer(searchKeyword))

    getOrders(
      searchKeyword = searchKeyword,
      orderState = state.selectedOrderState,
    )
    getOrdersAllCount(
      searchKeyword = searchKeyword,
      orderState = state.selectedOrderState,
    )
    getOrdersStateCount()
  }

  fun onOrderStateClicked(orderState: DashBoardOrderState?) = intent {
    reduce(orderStateClickedReducer(orderState))

    getOrders(
      searchKeyword = state.searchKeyword,
      orderState = orderState,
    )
    getOrdersAllCount(
      searchKeyword = state.searchKeyword,
      orderState = orderState,
    )
    getOrdersStateCount()
  }

  /**
   * State counts always cover the last 14 days up to today and ignore the search keyword, the
   * chosen dates and the selected state. Only states marked visible are requested.
   */
  private fun getOrdersStateCount() = intent {
    getOrdersStateCountUseCase(
      martId = networkPreference.getMartId(),
      startDate = getCurrentDateFormatted(14),
      endDate = getCurrentDateFormatted(),
      orderStateList = DashBoardOrderState.values()
        .filter { it.isVisible }
        .toTypedArray(),
    ).onSuccess {
      reduce(ordersStateCountReducer(it))
    }.onFailure {
      postSideEffect(OrderManagementSideEffect.ToastNetworkError)
    }
  }

  private fun getOrdersAllCount(
    searchKeyword: String? = null,
    orderState: DashBoardOrderState? = null,
  ) = intent {
    // Unlike getOrders, an inverted date range is skipped without a toast, so only one date-error
    // toast appears when both run from the same action.
    if (state.startDate > state.endDate) {
      return@intent
    }

    reduce(ordersAllCountStartReducer)

    // A search type of "ALL" is sent only when a keyword is present; with no keyword both
    // searchType and searchKeyword are null.
    getOrdersAllCountUseCase(
      martId = networkPreference.getMartId(),
      searchType = searchKeyword?.let { "ALL" },
      searchKeyword = searchKeyword,
      startDate = state.startDate,
      endDate = state.endDate,
      orderState = orderState?.name,
    ).onSuccess {
      reduce(ordersAllCountReducer(
        searchKeyword = searchKeyword,
        ordersAllCount = it,
      ))
    }.onFailure {
      postSideEffect(OrderManagementSideEffect.ToastNetworkError)
    }

    // Runs after both the success and the failure branch, so the count loading state always ends.
    reduce(ordersAllCountEndReducer)
  }

  private fun getOrders(
    searchKeyword: String? = null,
    orderState: DashBoardOrderState? = null,
  ) = intent {
    // The list is cleared and the loading end reducer still runs, so a previous result is not left
    // on screen and the loading state does not stay on.
    if (state.startDate > state.endDate) {
      postSideEffect(OrderManagementSideEffect.ToastDateError)
      _orders.emit(PagingData.empty())
      reduce(ordersEndReducer)
      return@intent
    }

    getOrdersUseCase(
      martId = networkPreference.getMartId(),
      searchType = searchKeyword?.let { "ALL" },
      searchKeyword = searchKeyword,
      startDate = state.startDate,
      endDate = state.endDate,
      orderState = orderState?.name,
    ).cachedIn(viewModelScope)
      .collect(getOrdersCollector(this@OrderManagementViewModel))
  }

  fun onBackButtonClicked() = intent {
    onBackButtonClickedTransformer()
  }

  fun onSearchFieldClicked() = intent {
    onSearchFieldClickedTransformer()
  }

  fun initScreen() = intent {
    initScreenTransformer()
  }

  /**
   * Clearing empties the list first, then resets the filters and reloads with no keyword or state.
   */
  fun onClearClicked() = intent {
    _orders.emit(PagingData.empty())

    reduce(clearFilterReducer)
    getOrders()
    getOrdersAllCount()
    getOrdersStateCount()
  }

  fun onSearchKeywordChanged(searchKeyword: String) = intent {
    reduce(searchKeywordChangedReducer(searchKeyword))

    getOrders(
      searchKeyword = searchKeyword,
      orderState = state.selectedOrderState,
    )
    getOrdersAllCount(
      searchKeyword = searchKeyword,
      orderState = state.selectedOrderState,
    )
    getOrdersStateCount()
  }

  fun onOrderItemClick(orderId: Int) = intent {
    onOrderItemClickTransformer(orderId)
  }

  fun onDadaDeliveryChangeDialogClicked(ordersContentEntity: OrdersContentEntity) = intent {
    onDadaDeliveryChangeDialogClickedTransformer(ordersContentEntity)
  }

  fun onDismissDadaDeliveryChangeDialog() = intent {
    onDismissDadaDeliveryChangeDialogTransformer()
  }

  fun onDadaDeliveryChangeClicked() = intent {
    reduce(dadaDeliveryChangeStartReducer)

    patchDeliveryTypeUseCase(
      martId = networkPreference.getMartId(),
      patchAcceptOrderRequestEntity = PatchAcceptOrderRequestEntity(
        orderIds = listOf(state.selectedOrdersContentEntity?.id ?: 0),
        // Switch the selected order to the other delivery type
        deliveryType = state.selectedOrdersContentEntity?.deliveryType?.let {
          if (it == DeliveryTypeState.MART_DELIVERY) DeliveryTypeState.DADA_EXPRESS
          else DeliveryTypeState.MART_DELIVERY
        } ?: DeliveryTypeState.MART_DELIVERY
      ),
    ).onSuccess {
      postSideEffect(OrderManagementSideEffect.SuccessDadaDeliveryChange)
      // After a successful change only the list is reloaded; the order counts are not refreshed.
      getOrders(
        searchKeyword = state.searchKeyword,
        orderState = state.selectedOrderState,
      )
    }.onFailure {
      postSideEffect(OrderManagementSideEffect.ToastNetworkError)
    }

    // Ends the change loading state whether the patch succeeded or failed.
    reduce(dadaDeliveryChangeEndReducer)
  }

  fun onDateFilterBottomSheetClicked() = intent {
    onDateFilterBottomSheetClickedTransformer()
  }

  fun onDismissDateFilterBottomSheetDialog() = intent {
    onDismissDateFilterBottomSheetDialogTransformer()
  }

  fun onDateFilterClicked(dateFilter: DateFilterCase) = intent {
    onDateFilterClickedTransformer(dateFilter)
  }

  fun onDateFilterRunButtonClicked() = intent {
    reduce(dateFilterRunReducer)

    getOrders(
      searchKeyword = state.searchKeyword,
      orderState = state.selectedOrderState,
    )
    getOrdersAllCount(
      searchKeyword = state.searchKeyword,
      orderState = state.selectedOrderState,
    )
    getOrdersStateCount()
  }

  fun onSelectDateBottomSheetDialog(selectDateType: StartEndDateType) = intent {
    onSelectDateBottomSheetDialogTransformer(selectDateType)
  }

  fun onDismissSelectDateBottomSheetDialog() = intent {
    onDismissSelectDateBottomSheetDialogTransformer()
  }

  fun onDateSelected(date: String) = intent {
    onDateSelectedTransformer(date)
  }

  fun onOrderStateFilterBottomSheetClicked() = intent {
    onOrderStateFilterBottomSheetClickedTransformer()
  }

  fun onDismissOrderStateFilterBottomSheetDialog() = intent {
    onDismissOrderStateFilterBottomSheetDialogTransformer()
  }

  fun onOrderStateFilterRunButtonClicked(orderState: DashBoardOrderState) = intent {
    reduce(orderStateFilterRunReducer(orderState))

    // ALL is mapped to null, so no state filter is sent and every state is listed. Both calls
    // below must use the same mapping.
    getOrders(
      searchKeyword = state.searchKeyword,
      orderState = if (state.selectedOrderState == DashBoardOrderState.ALL) null else state.selectedOrderState,
    )
    getOrdersAllCount(
      searchKeyword = state.searchKeyword,
      orderState = if (state.selectedOrderState != DashBoardOrderState.ALL) state.selectedOrderState else null,
    )
    getOrdersStateCount()
  }

  fun refreshingChanged(isRefreshing: Boolean) = intent {
    refreshingChangedTransformer(isRefreshing)
  }
}
