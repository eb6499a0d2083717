/*
 * Configures a navigation argument as an integer defaulting to -1 when the route omits it.
 */
package com.belbetor.partners.presentation.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IntArgumentWithDefault : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) = builder.run {
        type = NavType.IntType
        defaultValue = -1
    }
}
