/*
 * Callback that ignores the payment info type and flag pair.
 */
package com.belbetor.partners.presentation.order.detail

internal object OrderDetailPaymentChangeNoOp : (Pair<PaymentInfoType, Boolean>) -> Unit {
    override fun invoke(it: Pair<PaymentInfoType, Boolean>) = Unit
}
