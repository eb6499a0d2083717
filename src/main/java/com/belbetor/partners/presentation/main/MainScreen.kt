package com.belbetor.partners.presentation.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.presentation.navigation.Partners
import com.belbetor.partners.presentation.order.management.OrderManagementRoute

@Composable
fun MainScreen(
    networkPreference: NetworkPreference,
    onLogout: () -> Unit,
    onChannelClick: () -> Unit,
    onWebViewOpen: (String) -> Unit
) {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = Partners.DashBoard.route) {
        composable(Partners.DashBoard.route) {}
        composable(
            route = Partners.OrderManagement.route + "?searchKeyword={searchKeyword}",
            arguments = listOf(navArgument("searchKeyword") { type = NavType.StringType; nullable = true; defaultValue = null }),
        ) { backStackEntry ->
            OrderManagementRoute(
                searchKeyword = backStackEntry.arguments?.getString("searchKeyword"),
                networkPreference = networkPreference,
                onBackButtonClicked = { navController.popBackStack() },
                orderToSearchScreen = { navController.navigate(Partners.Search.route + "?searchKeyword=$it") },
                orderToOrderDetailScreen = { navController.navigate(Partners.OrderDetail.route + "?orderId=$it") },
            )
        }
        composable(
            route = Partners.Search.route + "?searchKeyword={searchKeyword}",
            arguments = listOf(navArgument("searchKeyword") { type = NavType.StringType; defaultValue = "" }),
        ) { SearchRouteContent(navController)(it) }
        // Placeholder until the order detail destination lands: a refund reject returns to it.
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
