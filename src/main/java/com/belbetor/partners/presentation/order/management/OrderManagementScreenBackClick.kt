/*
 * Invoking this function object calls the stored back-click lambda.
 */
package com.belbetor.partners.presentation.order.management

class OrderManagementScreenBackClick(
    private val onBackButtonClicked: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onBackButtonClicked.invoke()
    }
}
