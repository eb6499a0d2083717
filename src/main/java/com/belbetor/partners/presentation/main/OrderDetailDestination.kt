/*
 * Hosts the order detail screen for a back stack entry and turns each of its button callbacks into
 * a navigation call or a back pop. The view model is taken from the dashboard entry rather than
 * this one, so it outlives this screen and is shared with destinations scoped the same way. Routes
 * that carry data append it as query parameters to the target route.
 */
package com.belbetor.partners.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.presentation.navigation.Partners
import com.belbetor.partners.presentation.order.detail.OrderDetailRoute
import com.belbetor.partners.presentation.order.detail.OrderDetailViewModel

class OrderDetailDestination(
    private val navController: NavHostController,
    private val networkPreference: NetworkPreference,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Keyed on the entry so the dashboard lookup survives recomposition; it throws if the
        // dashboard is not on the back stack.
        val dashboardBackStackEntry = remember(navBackStackEntry) {
            navController.getBackStackEntry(Partners.DashBoard.route)
        }
        val orderDetailViewModel = hiltViewModel<OrderDetailViewModel>(viewModelStoreOwner = dashboardBackStackEntry)
        // A null bundle makes orderId fall back to -1, while a non-null bundle lacking the key
        // gives 0 from getInt.
        val arguments = navBackStackEntry.arguments
        // Query values are inserted unencoded; for example, orderId 12 with a businessType of X
        // yields the reject route plus "?orderId=12&soldType=X".
        OrderDetailRoute(
            orderId = arguments?.getInt("orderId") ?: -1,
            orderDetailViewModel = orderDetailViewModel,
            onBackButtonClicked = {
                navController.popBackStack()
            },
            orderRejectButtonClicked = { orderId, businessType ->
                navController.navigate(
                    route = Partners.OrderReject.route + "?orderId=${orderId}&soldType=${businessType}",
                )
            },
            orderRejectPartButtonClicked = {
                navController.navigate(
                    route = Partners.OrderPartReject.route,
                )
            },
            orderRefundButtonClicked = { orderId ->
                navController.navigate(
                    route = Partners.OrderRefund.route + "?orderId=${orderId}"
                )
            },
            orderSoldOutSelectClicked = { orderId ->
                navController.navigate(
                    route = Partners.OrderSoldOutSelect.route + "?orderId=${orderId}",
                )
            },
            orderDetailBarcodeClicked = {
                navController.navigate(Partners.OrderDetailBarcode.route)
            },
            networkPreference,
        )
    }
}
