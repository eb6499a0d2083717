/*
 * Registers the refund photo detail destination. Its screen gets an OrderRefundViewModel resolved
 * from the dashboard's back stack entry and a callback that pops back.
 */
package com.belbetor.partners.presentation.main

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.belbetor.partners.presentation.navigation.Partners
import com.belbetor.partners.presentation.order.refund.OrderRefundViewModel
import com.belbetor.partners.presentation.order.refund.photo.OrderRefundPhotoDetailRoute

fun NavGraphBuilder.orderRefundPhotoDetailScreen(
    navController: NavHostController
) {
    composable(
        route = Partners.OrderRefundPhotoDetail.route
    ) {
        // The view model is scoped to the dashboard back stack entry so it is shared between screens.
        val parentEntry = remember(it) {
            navController.getBackStackEntry(Partners.DashBoard.route)
        }
        // With the dashboard entry as owner, every screen resolving OrderRefundViewModel there
        // shares one instance, and its state outlives this screen.
        val orderRefundViewModel: OrderRefundViewModel = hiltViewModel(parentEntry)
        OrderRefundPhotoDetailRoute(orderRefundViewModel, OrderRefundPhotoDetailPopBack(navController))
    }
}
