/*
 * Shows the search screen seeded with the keyword from its route. On submit it opens order
 * management with the keyword URI-encoded, so spaces or ampersands cannot break the query, and
 * drops the search screen from the back stack.
 */
package com.belbetor.partners.presentation.main

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belbetor.partners.presentation.navigation.Partners
import com.belbetor.partners.presentation.search.SearchRoute

class SearchRouteContent(
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Missing arguments or keyword start the search empty.
        val searchKeyword = navBackStackEntry.arguments?.getString("searchKeyword") ?: ""
        SearchRoute(
            onBackButtonClicked = {
                navController.popBackStack()
            },
            searchKeyword = searchKeyword,
            onSearchToOrderManagementScreen = { keyword ->
                val navigateRoute = Partners.OrderManagement.route + "?searchKeyword=${Uri.encode(keyword)}"
                navController.navigate(
                    route = navigateRoute,
                ) {
                    // popUpTo must match the registered route pattern, placeholder included,
                    // rather than the filled-in keyword.
                    popUpTo(
                        route = Partners.Search.route + "?searchKeyword={searchKeyword}",
                    ) {
                        // Removes the search screen itself, so going back from order management
                        // skips it.
                        inclusive = true
                    }
                    launchSingleTop = true
                }
            },
        )
    }
}
