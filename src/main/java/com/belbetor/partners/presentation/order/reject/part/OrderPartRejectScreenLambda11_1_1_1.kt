package com.belbetor.partners.presentation.order.reject.part

/**
 * Forwards the cancel press to the supplied handler without arguments.
 */
internal class OrderPartRejectScreenLambda11_1_1_1(
    private val onOrderPartRejectCancelButtonClicked: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onOrderPartRejectCancelButtonClicked()
    }
}
