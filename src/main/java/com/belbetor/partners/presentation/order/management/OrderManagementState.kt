/*
 * Holds the order management screen's state: per-state order counts and the total, the chosen
 * state filter, search keywords, the date range with its filter case, which dialogs and bottom
 * sheets are open, and refresh and empty-result flags. All fields are vals, so any change needs a
 * new instance, for example through copy.
 */
package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.DashBoardOrderState
import com.belbetor.partners.domain.model.order.GetOrdersStateCountEntity
import com.belbetor.partners.domain.model.order.OrdersContentEntity
import com.belbetor.partners.util.getCurrentDateFormatted

/**
 * startDate defaults to getCurrentDateFormatted(14L) while both date filter fields default to
 * TWO_WEEKS, so changing one of these defaults alone leaves the initial range and filter out of
 * step.
 */
data class OrderManagementState(
    val initOrderManagementScreen: Boolean = true,
    val shouldGetOrderCount: Boolean = false,
    val orderStateCount: List<GetOrdersStateCountEntity> = emptyList(),
    val ordersAllCount: Int = 0,
    val selectedOrderState: DashBoardOrderState? = null,
    val savedSearchKeyword: String? = null,
    val searchKeyword: String? = null,
    val startDate: String = getCurrentDateFormatted(14L),
    val endDate: String = getCurrentDateFormatted(),
    val selectedDateFilter: DateFilterCase = DateFilterCase.TWO_WEEKS,
    val dateFilter: DateFilterCase = DateFilterCase.TWO_WEEKS,
    val dateFilterBottomSheetDialog: Boolean = false,
    val orderDateNumberPickerBottomSheetDialog: Boolean = false,
    val selectedStartEndDateType: StartEndDateType = StartEndDateType.START_DATE,
    val orderStateFilterBottomSheetDialog: Boolean = false,
    val isSearchResultEmpty: Boolean = false,
    val isRefreshing: Boolean = false,
    val dadaDeliveryChangeDialogState: Boolean = false,
    val selectedOrdersContentEntity: OrdersContentEntity? = null
)
