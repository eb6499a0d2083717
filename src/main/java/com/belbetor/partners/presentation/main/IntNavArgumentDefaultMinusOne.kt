/*
 * Configures a navigation argument as an integer that defaults to -1 when omitted.
 */
package com.belbetor.partners.presentation.main

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

val IntNavArgumentDefaultMinusOne: NavArgumentBuilder.() -> Unit = {
    type = NavType.IntType
    defaultValue = -1
}
