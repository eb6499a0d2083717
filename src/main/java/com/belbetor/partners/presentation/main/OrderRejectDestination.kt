/*
 * Renders the order rejection screen with the soldType string from the route. It substitutes a
 * single space when the argument bundle is missing and pops the back stack on back.
 */
package com.belbetor.partners.presentation.main

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belbetor.partners.presentation.order.reject.OrderRejectRoute

class OrderRejectDestination(private val navController: NavHostController) : @Composable
(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        OrderRejectRoute(
            soldType = backStackEntry.arguments?.getString("soldType") ?: " ",
            onBackButtonClicked = PopBackStackAction(navController)
        )
    }
}
