/*
 * Wraps popBackStack as a no-argument callback that screens call for back navigation.
 */
package com.belbetor.partners.presentation.main

import androidx.navigation.NavHostController

class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
