/*
 * Configures a navigation argument as an integer that reads -1 whenever the route leaves it out.
 */
package com.belbetor.partners.presentation.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object SoldOutArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.apply {
            type = NavType.IntType
            defaultValue = -1
        }
    }
}
