/*
 * Lists the one-off effects the order management screen can emit: navigation to search, to an
 * order's detail or back, error toasts, and a delivery-change success signal.
 */
package com.belbetor.partners.presentation.order.management

sealed class OrderManagementSideEffect{
    object NavigateToSearch : OrderManagementSideEffect()
    /**
     * The only effect carrying data, the id of the order to open.
     */
    data class NavigateToOrderDetail(val orderId: Int) : OrderManagementSideEffect()
    object ToastNetworkError: OrderManagementSideEffect()
    object ToastDateError: OrderManagementSideEffect()
    object SuccessDadaDeliveryChange: OrderManagementSideEffect()
    object PopBackStack: OrderManagementSideEffect()
}
