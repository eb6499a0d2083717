/*
 * Every destination is registered on one NavHostController and gets its navigation as lambdas or
 * small action objects that call navigate or popBackStack on it. Arguments travel as optional
 * query parameters appended to the route, so a bare route still matches and the argument takes its
 * configured default. Several destinations are built by helper objects that take the controller
 * and are then invoked with the back stack entry.
 */
package com.belbetor.partners.presentation.main

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.presentation.dashboard.DashBoardRoute
import com.belbetor.partners.presentation.dashboard.notice.NoticeDetailRoute
import com.belbetor.partners.presentation.mypage.MyPageRoute
import com.belbetor.partners.presentation.mypage.mart.MartInfoContract
import com.belbetor.partners.presentation.navigation.Partners
import com.belbetor.partners.presentation.order.management.OrderManagementRoute

/**
 * The app's navigation graph. The dashboard is the start destination and stays at the bottom of
 * the back stack: the screens that share its view models look its entry up.
 */
@Composable
fun MainScreen(
    networkPreference: NetworkPreference,
    onLogout: () -> Unit,
    onChannelClick: () -> Unit,
    onWebViewOpen: (String) -> Unit
) {
    // The controller is remembered so that it survives recomposition, and every lambda below
    // captures it.
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = Partners.DashBoard.route) {
        composable(route = Partners.DashBoard.route) {
            DashBoardRoute(
                navigateToManagementScreen = { navController.navigate(Partners.OrderManagement.route) },
                navigateToMyPage = { navController.navigate(Partners.MyPageRoute.route) },
                navigateToNoticeDetail = { navController.navigate(Partners.NoticeDetail.route) },
                noticeToNoticeScreen = { navController.navigate(Partners.Notice.route) },
                onShowChannelTalk = ChannelTalkShowAction(onChannelClick),
            )
        }
        // Registers more destinations through an extension on the graph builder, using the same
        // controller.
        dashBoardNoticesScreen(navController)
        composable(route = Partners.NoticeDetail.route) {
            // Keyed on this entry, so the lookup runs once per entry. getBackStackEntry throws
            // IllegalArgumentException if the dashboard is not on the back stack. hiltViewModel on
            // that entry returns the dashboard's own view model instance.
            val dashboardEntry = remember(it) { navController.getBackStackEntry(Partners.DashBoard.route) }
            NoticeDetailRoute(
                model = hiltViewModel(dashboardEntry),
                navigatePopUp = { navController.popBackStack() },
            )
        }
        composable(route = Partners.MyPageRoute.route) {
            MyPageRoute(
                navigatePopUp = { navController.popBackStack() },
                navigateToMartInfo = MartInfoNavigation(navController),
                logoutToLoginActivity = LogoutAction(onLogout),
                channelTalkShow = ChannelTalkShowAction(onChannelClick),
                mainToWebViewActivity = WebViewUrlAction(onWebViewOpen),
            )
        }
        composable(route = Partners.MartInfo.route) {
            MartInfoContract(navigatePopUp = MartInfoPopBack(navController))
        }
        // The management screen navigates here with the route plus ?orderId=$it, so order 42
        // becomes ?orderId=42; the argument's type and default come from
        // IntNavArgumentDefaultMinusOne.
        composable(
            route = Partners.OrderDetail.route + "?orderId={orderId}",
            arguments = listOf(navArgument("orderId", IntNavArgumentDefaultMinusOne)),
        ) { OrderDetailDestination(navController, networkPreference)(it) }
        // A new destination object is built on each composition and invoked with the back stack
        // entry.
        composable(route = Partners.OrderDetailBarcode.route) { OrderDetailBarcodeDestination(navController)(it) }
        composable(
            route = Partners.OrderSoldOutSelect.route + "?orderId={orderId}",
            arguments = listOf(navArgument("orderId", SoldOutArgument)),
        ) { SoldOutDestination(navController)(it) }
        composable(
            route = Partners.OrderReject.route + "?orderId={orderId}&soldType={soldType}",
            arguments = listOf(
                navArgument("orderId", IntArgumentWithDefault),
                navArgument("soldType") { type = NavType.StringType; nullable = true },
            ),
        ) { OrderRejectDestination(navController)(it) }
        composable(route = Partners.OrderPartReject.route) { OrderPartRejectDestination(navController)(it) }
        // The dashboard navigates here with the bare route, which still matches this pattern, so
        // searchKeyword arrives as null.
        composable(
            route = Partners.OrderManagement.route + "?searchKeyword={searchKeyword}",
            arguments = listOf(navArgument("searchKeyword") { type = NavType.StringType; nullable = true; defaultValue = null }),
        ) { backStackEntry ->
            OrderManagementRoute(
                searchKeyword = backStackEntry.arguments?.getString("searchKeyword"),
                networkPreference = networkPreference,
                onBackButtonClicked = { navController.popBackStack() },
                orderToSearchScreen = { navController.navigate(Partners.Search.route + "?searchKeyword=${Uri.encode(it)}") },
                orderToOrderDetailScreen = { navController.navigate(Partners.OrderDetail.route + "?orderId=$it") },
            )
        }
        // Keywords arrive percent-encoded by Uri.encode, so "a&b" travels as a%26b and is not
        // split into a second parameter. With no query, the default gives an empty string rather
        // than the null that order management receives.
        composable(
            route = Partners.Search.route + "?searchKeyword={searchKeyword}",
            arguments = listOf(navArgument("searchKeyword") { type = NavType.StringType; defaultValue = "" }),
        ) { SearchRouteContent(navController)(it) }
        composable(
            route = Partners.OrderRefund.route + "?orderId={orderId}",
            arguments = listOf(navArgument("orderId", OrderRefundArgument)),
        ) { OrderRefundDestination(navController)(it) }
        // The refund reject and refund photo detail destinations are registered through extensions
        // on the graph builder.
        orderRefundRejectScreen(navController)
        orderRefundPhotoDetailScreen(navController)
    }
}
