/*
 * Lists the one-shot events of the order detail screen: a network-error toast, outcomes of order,
 * rejection, delivery and barcode actions, and navigation requests. Being sealed, a when over it
 * can be exhaustive.
 */
package com.belbetor.partners.presentation.order.detail

sealed class OrderDetailSideEffect {
    object ToastNetworkError : OrderDetailSideEffect()

    object SuccessAcceptOrder : OrderDetailSideEffect()
    /**
     * Navigate events carry the order id the next screen acts on, while object events carry no
     * data.
     */
    data class NavigateOrderPartReject(val orderId: Int) : OrderDetailSideEffect()
    object SuccessOrderPartReject : OrderDetailSideEffect()
    data class NavigateOrderReject(val orderId: Int) : OrderDetailSideEffect()
    object SuccessOrderSoldOutReject : OrderDetailSideEffect()

    object SuccessDeliveryStart : OrderDetailSideEffect()
    object NavigateBarcodeEdit : OrderDetailSideEffect()
    object SuccessDeliveryFinish : OrderDetailSideEffect()

    data class NavigateOrderSoldOutSelect(val orderId: Int) : OrderDetailSideEffect()
    object SuccessDadaDeliveryChange : OrderDetailSideEffect()
    data class NavigateOrderRefund(val orderId: Int) : OrderDetailSideEffect()
    object NavigateBack : OrderDetailSideEffect()

    // 주문구매 바코드
    object SuccessPutBarcode : OrderDetailSideEffect()
    object FailPutBarcode : OrderDetailSideEffect()
}
