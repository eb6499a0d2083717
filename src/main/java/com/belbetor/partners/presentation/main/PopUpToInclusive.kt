/*
 * popUpTo settings that also remove the target destination, not just the entries above it.
 */
package com.belbetor.partners.presentation.main

import androidx.navigation.PopUpToBuilder

val PopUpToInclusive: PopUpToBuilder.() -> Unit = {
    inclusive = true
}
