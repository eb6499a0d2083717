/*
 * Renders the partial rejection screen as a navigation destination. It hands the screen the
 * OrderDetailViewModel scoped to the dashboard entry, so it works on the same order state, and
 * pops the back stack when back is pressed.
 */
package com.belbetor.partners.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belbetor.partners.presentation.navigation.Partners
import com.belbetor.partners.presentation.order.detail.OrderDetailViewModel
import com.belbetor.partners.presentation.order.reject.part.OrderPartRejectRoute

class OrderPartRejectDestination(private val navController: NavHostController) : @Composable
(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // The view model is shared through the dashboard's back stack entry.
        val parentEntry = remember(backStackEntry) {
            // Throws if the dashboard route is not on the back stack, so this screen must be
            // opened above it.
            navController.getBackStackEntry(Partners.DashBoard.route)
        }
        val viewModel: OrderDetailViewModel = hiltViewModel(parentEntry)

        OrderPartRejectRoute(
            orderDetailViewModel = viewModel,
            onBackButtonClicked = {
                navController.popBackStack()
            }
        )
    }
}
