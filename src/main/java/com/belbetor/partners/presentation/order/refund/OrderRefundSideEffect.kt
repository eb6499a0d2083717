/*
 * Events for the refund screen: approval success, network error toast, back navigation, photo
 * detail, and reject navigation carrying the refund id.
 */
package com.belbetor.partners.presentation.order.refund

sealed class OrderRefundSideEffect {

    object SuccessApproveRefund : OrderRefundSideEffect()

    object ToastNetworkError : OrderRefundSideEffect()

    object NavigatePopUp : OrderRefundSideEffect()

    object NavigateRefundPhotoDetail : OrderRefundSideEffect()

    data class NavigateRefundReject(val refundId: Int) : OrderRefundSideEffect()

}
