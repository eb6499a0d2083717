/*
 * Flow collector that forwards every PagingData value it receives, unchanged, into the view
 * model's _orders flow, so collecting a paging flow with it republishes the orders there.
 */
package com.belbetor.partners.presentation.order.management

import androidx.paging.PagingData
import com.belbetor.partners.domain.model.order.OrdersContentEntity
import kotlinx.coroutines.flow.FlowCollector

class GetOrdersCollector(
    private val viewModel: OrderManagementViewModel
) : FlowCollector<PagingData<OrdersContentEntity>> {

    override suspend fun emit(value: PagingData<OrdersContentEntity>) {
        viewModel._orders.emit(value)
    }
}
