/*
 * Navigation options that pop back to and including the order detail destination, then navigate
 * with launchSingleTop set.
 */
package com.belbetor.partners.presentation.main

import androidx.navigation.NavOptionsBuilder
import com.belbetor.partners.presentation.navigation.Partners

object OrderDetailNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        // The popUpTo route is the registered pattern with the {orderId} placeholder, not a
        // filled-in value.
        navOptions.popUpTo(Partners.OrderDetail.route + "?orderId={orderId}", PopUpToInclusive)
        navOptions.launchSingleTop = true
    }
}
