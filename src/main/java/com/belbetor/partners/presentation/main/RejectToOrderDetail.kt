/*
 * On invocation, navigates to order detail for the orderId held in the captured back stack entry,
 * applying OrderDetailNavOptions.
 */
package com.belbetor.partners.presentation.main

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belbetor.partners.presentation.navigation.Partners

class RejectToOrderDetail(
    private val navController: NavHostController,
    private val entry: NavBackStackEntry
) : () -> Unit {
    override fun invoke(): Unit {
        // With orderId 12 the route ends in ?orderId=12. If the entry has no arguments, the text
        // null is put in instead.
        navController.navigate(Partners.OrderDetail.route + "?orderId=${entry.arguments?.getInt("orderId")}",
            OrderDetailNavOptions
        )
    }
}
