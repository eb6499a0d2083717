/*
 * Renders the order refund screen for the order id in the route, with an OrderRefundViewModel
 * scoped to the dashboard entry. Its callbacks become navigation: rejecting a refund, going back,
 * or opening the photo detail screen.
 */
package com.belbetor.partners.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belbetor.partners.presentation.navigation.Partners
import com.belbetor.partners.presentation.order.refund.OrderRefundRoute
import com.belbetor.partners.presentation.order.refund.OrderRefundViewModel

class OrderRefundDestination(private val navController: NavHostController) : @Composable
(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // The view model is shared through the dashboard's back stack entry.
        val parentEntry = remember(backStackEntry) {
            // Keyed on this destination's entry so the lookup reruns only when that entry changes;
            // the dashboard route must already be on the back stack.
            navController.getBackStackEntry(Partners.DashBoard.route)
        }
        val viewModel: OrderRefundViewModel = hiltViewModel(parentEntry)

        OrderRefundRoute(
            orderId = backStackEntry.arguments?.getInt("orderId") ?: -1,
            orderRefundViewModel = viewModel,
            orderRefundRejectClicked = { refundId ->
                navController.navigate(
                    "${Partners.OrderRefundReject.route}?refundId=$refundId&orderId=${backStackEntry.arguments?.getInt("orderId")}"
                )
            },
            navigatePopUp = { navController.popBackStack() },
            navigateRefundPhotoDetail = {
                navController.navigate(
                    route = Partners.OrderRefundPhotoDetail.route
                )
            }
        )
    }
}
