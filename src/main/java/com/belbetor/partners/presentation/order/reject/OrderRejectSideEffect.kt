/*
 * One-shot reject events: navigate back, show a network-error toast, or signal a successful
 * rejection.
 */
package com.belbetor.partners.presentation.order.reject

sealed class OrderRejectSideEffect {
    object NavigateBack : OrderRejectSideEffect()
    object ToastNetworkError : OrderRejectSideEffect()
    object SuccessOrderReject : OrderRejectSideEffect()
}
