package com.belbetor.partners.presentation.main

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.belbetor.partners.presentation.navigation.Partners
import com.belbetor.partners.presentation.order.refund.reason.OrderRefundRejectRoute
import com.belbetor.partners.util.log.QLogger

fun NavGraphBuilder.orderRefundRejectScreen(
    navController: NavHostController
) {
    composable(
        route = Partners.OrderRefundReject.route
    ) {
        // Logs the controller's identity hash, handy for checking that all screens share one
        // controller.
        QLogger.v("NavController OrderRefundReject: ${navController.hashCode()}")
        OrderRefundRejectRoute(
            popBack = OrderRefundRejectPopBack(navController),
            onNavigateToOrderDetail = RejectToOrderDetail(navController, it),
        )
    }
}
