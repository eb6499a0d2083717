/*
 * Reports a toggle by passing the current item's type, or A_PRODUCT_PRICE when there is no current
 * item, together with the inverse of the present visibility.
 */
package com.belbetor.partners.presentation.order.detail

/**
 * Toggles the visibility of a payment detail item, defaulting to the product price item.
 */
internal class PaymentDetailToggleClick(
    private val onOrderPaymentDetailClicked: ((Pair<PaymentInfoType, Boolean>) -> Unit),
    private val currentItem: Pair<PaymentInfoType, Boolean>?,
    private val isItemVisible: Boolean
) {
    operator fun invoke() {
        onOrderPaymentDetailClicked.invoke(Pair(currentItem?.first ?: PaymentInfoType.A_PRODUCT_PRICE, !isItemVisible))
    }
}
