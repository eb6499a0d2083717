/*
 * Registers the refund rejection destination with refundId and orderId as query-style arguments.
 * Its screen gets a pop-back callback and a success callback that moves to order detail for the
 * same orderId.
 */
package com.belbetor.partners.presentation.main

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.belbetor.partners.presentation.navigation.Partners
import com.belbetor.partners.presentation.order.refund.reason.OrderRefundRejectRoute
import com.belbetor.partners.util.log.QLogger

fun NavGraphBuilder.orderRefundRejectScreen(
    navController: NavHostController
) {
    composable(
        route = Partners.OrderRefundReject.route + "?refundId={refundId}&orderId={orderId}",
        arguments = listOf(navArgument("refundId", OrderRefundArgument), navArgument("orderId", OrderRefundArgument)),
    ) {
        QLogger.v("NavController OrderRefundReject: ${navController.hashCode()}")
        OrderRefundRejectRoute(
            navigatePopUp = OrderRefundRejectPopBack(navController),
            onRefundRejectSuccess = RejectToOrderDetail(navController, it),
        )
    }
}
