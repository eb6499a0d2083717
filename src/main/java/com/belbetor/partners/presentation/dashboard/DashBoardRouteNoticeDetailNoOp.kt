/*
 * Stateless singleton callback for the dashboard route; invoke performs no work.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardRouteNoticeDetailNoOp : () -> Unit {
    override fun invoke() {}
}
