/*
 * Events from the reject flow: reject success, reject failure, and pop-up navigation.
 */
package com.belbetor.partners.presentation.order.refund.reason

sealed class OrderRefundRejectSideEffect {

    object OnRefundRejectSuccess : OrderRefundRejectSideEffect()

    object OnRefundRejectFail : OrderRefundRejectSideEffect()

    object NavigatePopUp : OrderRefundRejectSideEffect()

}
