/*
 * Pops one entry off the back stack on each invocation and ignores the Boolean result.
 */
package com.belbetor.partners.presentation.main

import androidx.navigation.NavHostController

class MartInfoPopBack(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke(): Unit {
        navController.popBackStack()
    }
}
