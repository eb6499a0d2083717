/*
 * Gives the same integer argument setup, with a -1 default, as IntNavArgumentDefaultMinusOne.
 */
package com.belbetor.partners.presentation.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val IntNavArgumentDefaultMinusOneAlt: NavArgumentBuilder.() -> Unit = {
    type = NavType.IntType
    defaultValue = -1
}
