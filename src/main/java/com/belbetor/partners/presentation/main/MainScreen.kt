package com.belbetor.partners.presentation.main

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.presentation.navigation.Partners

@Composable
fun MainScreen(
    networkPreference: NetworkPreference,
    onLogout: () -> Unit,
    onChannelClick: () -> Unit,
    onWebViewOpen: (String) -> Unit
) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = Partners.DashBoard.route) {
        // Placeholders until the dashboard and order detail destinations land: the refund screens
        // share the dashboard entry's view model, and a refund reject returns to the order detail.
        composable(Partners.DashBoard.route) {}
        composable(
            route = Partners.OrderDetail.route + "?orderId={orderId}",
            arguments = listOf(navArgument("orderId", IntArgumentWithDefault)),
        ) {}
        composable(
            route = Partners.OrderRefund.route + "?orderId={orderId}",
            arguments = listOf(navArgument("orderId", OrderRefundArgument)),
        ) { OrderRefundDestination(navController)(it) }
        orderRefundRejectScreen(navController)
        orderRefundPhotoDetailScreen(navController)
    }
}
