/*
 * Invoking this object passes the given DashBoardOrderState straight to the order state button
 * callback, adding no logic of its own.
 */
package com.belbetor.partners.presentation.order.management

import com.belbetor.partners.domain.model.order.DashBoardOrderState

// Target : Order State Button
// Action : onClick(DashBoardOrderState)
internal class OrderStateButtonAction(private val orderStateButtonClicked: (DashBoardOrderState) -> Unit) {
    operator fun invoke(orderState: DashBoardOrderState) {
        orderStateButtonClicked(orderState)
    }
}
