/*
 * Registers the notices destination in the navigation graph. Its screen gets the dashboard's view
 * model, looked up from the dashboard back stack entry, along with two callback objects: one pops
 * back and one opens notice detail.
 */
package com.belbetor.partners.presentation.main

import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.belbetor.partners.presentation.dashboard.DashBoardViewModel
import com.belbetor.partners.presentation.dashboard.notice.NoticesRoute
import com.belbetor.partners.presentation.navigation.Partners

fun NavGraphBuilder.dashBoardNoticesScreen(
    navController: NavHostController,
) {
    composable(
        route = Partners.Notice.route
    ) {
        // The view model is scoped to the dashboard back stack entry so it is shared between screens.
        val dashboardViewModelStoreEntry = remember(it) {
            navController.getBackStackEntry(Partners.DashBoard.route)
        }
        // Every screen that resolves DashBoardViewModel from this owner gets the same instance.
        val dashBoardViewModel = hiltViewModel<DashBoardViewModel>(dashboardViewModelStoreEntry)
        NoticesRoute(
            dashBoardViewModel = dashBoardViewModel,
            navigatePopUp = DashBoardPopBack(navController),
            noticeDetailClicked = NoticeDetailNavigation(navController),
        )
    }
}
