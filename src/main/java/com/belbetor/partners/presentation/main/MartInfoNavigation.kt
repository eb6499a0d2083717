/*
 * Navigates to the mart info route on each invocation. No options are set, so repeated calls push
 * repeated entries onto the back stack.
 */
package com.belbetor.partners.presentation.main

import androidx.navigation.NavHostController
import com.belbetor.partners.presentation.navigation.Partners

class MartInfoNavigation(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke(): Unit {
        navController.navigate(Partners.MartInfo.route)
    }
}
