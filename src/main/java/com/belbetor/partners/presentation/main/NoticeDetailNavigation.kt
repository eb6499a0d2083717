/*
 * Takes a notice and navigates to the fixed notice detail route. The route carries nothing from
 * the notice it receives.
 */
package com.belbetor.partners.presentation.main

import androidx.navigation.NavHostController
import com.belbetor.partners.domain.model.order.notice.NoticeContentEntity
import com.belbetor.partners.presentation.navigation.Partners

class NoticeDetailNavigation(
    private val navController: NavHostController
) : (NoticeContentEntity) -> Unit {
    override fun invoke(it: NoticeContentEntity): Unit {
        navController.navigate(Partners.NoticeDetail.route)
    }
}
