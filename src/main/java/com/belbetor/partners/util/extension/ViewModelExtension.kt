/*
 * Compose helpers that resolve ViewModels at a wider scope than the current screen: a navigation
 * graph's back stack entry, or the hosting activity.
 */
package com.belbetor.partners.util.extension

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

@Composable
inline fun <reified T : ViewModel> NavBackStackEntry.sharedViewModel(
    navController: NavController,
    navGraphRoute: String
): T {
    // Keyed on this entry, so the lookup reruns only when the entry changes; getBackStackEntry
    // throws if the route is not on the back stack.
    val parentEntry = remember(this) {
        navController.getBackStackEntry(navGraphRoute)
    }
    return hiltViewModel(parentEntry)
}

@Composable
inline fun <reified VM : ViewModel> activityViewModel() : VM {
    // Throws ClassCastException unless the local context is itself a ComponentActivity.
    val avc = LocalContext.current as ComponentActivity

    return viewModel<VM>(avc)
}
