/*
 * Shows the order barcode screen using the dashboard-scoped order detail view model, and pops the
 * back stack when it closes.
 */
package com.belbetor.partners.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belbetor.partners.presentation.navigation.Partners
import com.belbetor.partners.presentation.order.detail.OrderDetailViewModel
import com.belbetor.partners.presentation.order.detail.barcode.OrderDetailBarcodeContract

class OrderDetailBarcodeDestination(private val navController: NavHostController) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Remembered per entry so the lookup is not repeated on recomposition; getBackStackEntry
        // throws if the dashboard route is not on the back stack.
        val dashboardBackStackEntry =
            remember(navBackStackEntry) {
                navController.getBackStackEntry(Partners.DashBoard.route)
            }
        // This is the same owner the order detail screen uses, so both screens get one view model
        // instance.
        val orderDetailViewModel = hiltViewModel<OrderDetailViewModel>(viewModelStoreOwner = dashboardBackStackEntry)
        OrderDetailBarcodeContract(orderDetailViewModel) {
            navController.popBackStack()
        }
    }
}
