/*
 * Runs the order management screen. UI events arrive as Orbit intents. Each one updates
 * OrderManagementState through reducer objects, and events that change the filter then reload
 * three things: the paged order list, the order count for the current keyword and state, and the
 * per-state counts. The paged list is published on its own StateFlow, not in the Orbit state, and
 * a new list load cancels the previous one. Several events only forward to helper functions of the
 * same name that run inside the intent.
 */
package com.belbetor.partners.presentation.order.management

import androidx.lifecycle.ViewModel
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
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
class OrderManagementViewModel @Inject constructor(
  private val getOrdersUseCase: GetOrdersUseCase,
  private val getOrdersStateCountUseCase: GetOrdersStateCountUseCase,
  private val getOrdersAllCountUseCase: GetOrdersAllCountUseCase,
  private val patchDeliveryTypeUseCase: PatchDeliveryTypeUseCase,
  private val networkPreference: NetworkPreference,
) : ViewModel(), ContainerHost<OrderManagementState, OrderManagementSideEffect> {

  /**
   * Starts from a default OrderManagementState; every reduce and postSideEffect below goes through
   * this container.
   */
  override val container: Container<OrderManagementState, OrderManagementSideEffect> =
    container<OrderManagementState, OrderManagementSideEffect>(
      OrderManagementState()
    )

  /**
   * Emptied by initOrderManagement, onClearClicked and an inverted date range, so the screen stops
   * showing a list that no longer matches the filter.
   */
  internal val _orders = MutableStateFlow<PagingData<OrdersContentEntity>>(PagingData.empty())
  val orders: StateFlow<PagingData<OrdersContentEntity>> = _orders.asStateFlow()

  /**
   * Holds the Job of the most recent getOrders intent; getAndSet swaps in the new Job and hands
   * back the old one for cancelling in a single atomic step.
   */
  private val ordersJob = AtomicReference<Job?>()

  /**
   * Clears the list before resetting state. The three loads are separate intents, so they run
   * concurrently and are not awaited; none of them passes a keyword or state filter.
   */
  fun initOrderManagement() = intent {
    _orders.emit(PagingData.empty())

    reduce(InitOrderManagementReducer)
    getOrders()
    getOrdersAllCount()
    getOrdersStateCount()
  }

  /**
   * Reuses the keyword and state filter already in state; the per-state counts never take either
   * filter.
   */
  fun refreshOrderManagement() = intent {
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

  /**
   * Reduces first, so the later reads of state.selectedOrderState see the updated state.
   */
  fun initSearchKeyword(searchKeyword: String) = intent {
    reduce(SearchKeywordReducer(searchKeyword))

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

  /**
   * A null orderState ends up as a null stateType, which means the state filter is dropped.
   */
  fun onOrderStateClicked(orderState: DashBoardOrderState?) = intent {
    reduce(OnOrderStateClickedReducer(orderState))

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
   * Always asks for every DashBoardOrderState marked isVisible, whatever is selected. On success
   * the sort reducer replaces the counts.
   */
  private fun getOrdersStateCount() = intent {
    getOrdersStateCountUseCase(
      martId = networkPreference.getMartId(),
      startDateTime = getCurrentDateFormatted(14),
      endDateTime = getCurrentDateFormatted(),
      state = DashBoardOrderState.values()
        .filter { it.isVisible }
        .toTypedArray(),
    ).onSuccess {
      reduce(GetOrdersStateCountSortReducer(it))
    }.onFailure {
      postSideEffect(OrderManagementSideEffect.ToastNetworkError)
    }
  }

  private fun getOrdersAllCount(
    searchKeyword: String? = null,
    orderState: DashBoardOrderState? = null,
  ) = intent {
    // Returns without a toast; getOrders, launched alongside, already posts ToastDateError for the
    // same range, so the user sees one message.
    if (state.startDate > state.endDate) {
      return@intent
    }

    reduce(GetOrdersAllCountReducer)

    // A search type of "ALL" is sent only when a keyword is present; with no keyword both
    // keywordType and keyword are null.
    getOrdersAllCountUseCase(
      martId = networkPreference.getMartId(),
      keywordType = searchKeyword?.let { "ALL" },
      keyword = searchKeyword,
      startDate = state.startDate,
      endDate = state.endDate,
      stateType = orderState?.name,
    ).onSuccess {
      reduce(GetOrdersAllCountResultReducer(
        searchKeyword = searchKeyword,
        response = it,
      ))
    }.onFailure {
      postSideEffect(OrderManagementSideEffect.ToastNetworkError)
    }

    // Runs after both success and failure, because onSuccess and onFailure return normally; it
    // closes the step opened by GetOrdersAllCountReducer.
    reduce(GetOrdersAllCountResetReducer)
  }

  private fun getOrders(
    searchKeyword: String? = null,
    orderState: DashBoardOrderState? = null,
  ) = intent {
    // Inverted range: warn, show an empty list, update state and start no pager.
    if (state.startDate > state.endDate) {
      postSideEffect(OrderManagementSideEffect.ToastDateError)
      _orders.emit(PagingData.empty())
      reduce(GetOrdersReducer)
      return@intent
    }

    // The pages are cached in this intent's scope, so cancelling the intent also ends its pager.
    coroutineScope {
      // The collector is given this view model as its target for the loaded pages.
      getOrdersUseCase(
        martId = networkPreference.getMartId(),
        keywordType = searchKeyword?.let { "ALL" },
        keyword = searchKeyword,
        startDate = state.startDate,
        endDate = state.endDate,
        stateType = orderState?.name,
      ).cachedIn(this)
        .collect(GetOrdersCollector(this@OrderManagementViewModel))
    }
  }.also {
    // Each load replaces the one before it, so an earlier list can no longer overwrite this one.
    ordersJob.getAndSet(it)?.cancel()
  }

  /**
   * Hands this intent's syntax scope to a helper of the same name, which does the actual work.
   */
  fun onBackButtonClicked() = intent {
    onBackButtonClicked(this)
  }

  fun onSearchFieldClicked() = intent {
    searchFieldClicked()
  }

  fun initScreen() = intent {
    initScreenSyntax(this)
  }

  /**
   * Same sequence as initOrderManagement, but resets through ClearReducer.
   */
  fun onClearClicked() = intent {
    _orders.emit(PagingData.empty())

    reduce(ClearReducer)
    getOrders()
    getOrdersAllCount()
    getOrdersStateCount()
  }

  /**
   * Runs on every keyword change. Each call starts a new list load that cancels the one still
   * pending, but the count loads are not cancelled.
   */
  fun onSearchKeywordChanged(searchKeyword: String) = intent {
    reduce(SearchKeywordChangedReducer(searchKeyword))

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
    onOrderItemClick(orderId)
  }

  fun onDadaDeliveryChangeDialogClicked(ordersContentEntity: OrdersContentEntity) = intent {
    onDadaDeliveryChangeDialogClicked(ordersContentEntity)
  }

  fun onDismissDadaDeliveryChangeDialog() = intent {
    onDismissDadaDeliveryChangeDialog()
  }

  /**
   * The toggle flips the type: MART_DELIVERY becomes DADA_EXPRESS, and DADA_EXPRESS or any other
   * type becomes MART_DELIVERY. If no order is selected, or its type is null, it sends id 0 with
   * MART_DELIVERY. On success only the list is reloaded, not the counts.
   * DadaDeliveryChangeResetReducer runs after either outcome.
   */
  fun onDadaDeliveryChangeClicked() = intent {
    reduce(DadaDeliveryChangeReducer)

    patchDeliveryTypeUseCase(
      martId = networkPreference.getMartId(),
      request = PatchAcceptOrderRequestEntity(
        orderIds = listOf(state.selectedOrdersContentEntity?.id ?: 0),
        // Switch the selected order to the other delivery type
        deliveryType = state.selectedOrdersContentEntity?.deliveryType?.let {
          if (it == DeliveryTypeState.MART_DELIVERY) DeliveryTypeState.DADA_EXPRESS
          else DeliveryTypeState.MART_DELIVERY
        } ?: DeliveryTypeState.MART_DELIVERY
      ),
    ).onSuccess {
      postSideEffect(OrderManagementSideEffect.SuccessDadaDeliveryChange)
      getOrders(
        searchKeyword = state.searchKeyword,
        orderState = state.selectedOrderState,
      )
    }.onFailure {
      postSideEffect(OrderManagementSideEffect.ToastNetworkError)
    }

    reduce(DadaDeliveryChangeResetReducer)
  }

  fun onDateFilterBottomSheetClicked() = intent {
    onDateFilterBottomSheetClicked()
  }

  fun onDismissDateFilterBottomSheetDialog() = intent {
    onDismissDateFilterBottomSheetDialog()
  }

  fun onDateFilterClicked(dateFilter: DateFilterCase) = intent {
    onDateFilterClicked(dateFilter)
  }

  /**
   * Applies the date choice from the bottom sheet first, so all three loads read the new startDate
   * and endDate from state.
   */
  fun onDateFilterRunButtonClicked() = intent {
    reduce(OnDateFilterRunButtonReducer)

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
    selectDateBottomSheetDialog(selectDateType)
  }

  fun onDismissSelectDateBottomSheetDialog() = intent {
    onDismissSelectDateBottomSheetDialog()
  }

  fun onDateSelected(date: String) = intent {
    onDateSelected(date)
  }

  fun onOrderStateFilterBottomSheetClicked() = intent {
    orderStateFilterBottomSheetClicked()
  }

  fun onDismissOrderStateFilterBottomSheetDialog() = intent {
    onDismissOrderStateFilterBottomSheetDialog()
  }

  /**
   * ALL is turned into a null filter, so picking ALL sends a null stateType. Picking any other
   * state, for example one named X, sends "X". onOrderStateClicked, by contrast, passes its
   * argument through unchanged.
   */
  fun onOrderStateFilterRunButtonClicked(orderState: DashBoardOrderState) = intent {
    reduce(OrderStateFilterRunButtonReducer(orderState))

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

  /**
   * Only forwards the pull-to-refresh flag. The reload itself comes from refreshOrderManagement.
   */
  fun refreshingChanged(isRefreshing: Boolean) = intent {
    refreshingChanged(isRefreshing)
  }
}
