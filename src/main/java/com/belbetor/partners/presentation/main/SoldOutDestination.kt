/*
 * Renders the sold-out selection screen for the order id in the route. It shares the
 * dashboard-scoped OrderDetailViewModel with the partial rejection screen and pops the back stack
 * on back.
 */
package com.belbetor.partners.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belbetor.partners.presentation.navigation.Partners
import com.belbetor.partners.presentation.order.detail.OrderDetailViewModel
import com.belbetor.partners.presentation.order.soldout.OrderSoldOutSelectRoute

class SoldOutDestination(private val navController: NavHostController) : @Composable
(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // The view model is shared through the dashboard's back stack entry.
        val parentEntry = remember(backStackEntry) {
            // Keyed on backStackEntry so the lookup reruns only when this destination's entry
            // changes; the dashboard route must be on the back stack or the call throws.
            navController.getBackStackEntry(Partners.DashBoard.route)
        }
        val viewModel: OrderDetailViewModel = hiltViewModel(parentEntry)

        OrderSoldOutSelectRoute(
            orderId = backStackEntry.arguments?.getInt("orderId") ?: -1,
            orderDetailViewModel = viewModel,
            onBackButtonClicked = {
                navController.popBackStack()
            }
        )
    }
}
