/*
 * Refund screen state. Products are a list of lists, one inner list per list row, and every field
 * has a default, so a state exists before data loads.
 */
package com.belbetor.partners.presentation.order.refund

import com.belbetor.partners.domain.model.order.refund.GetOrderRefundsEntity
import com.belbetor.partners.presentation.order.detail.OrderDetailInfo

data class OrderRefundState(
    val isLoading: Boolean = false,
    val getOrderRefundsEntity: GetOrderRefundsEntity = GetOrderRefundsEntity(0, "", "", emptyList(), "", "", emptyList()),
    val orderRefundProductList: List<List<OrderDetailInfo>> = emptyList(),
    val orderRefundDialogState: Boolean = false,
)
