/*
 * Singleton no-argument route callback; invoking it leaves all state unchanged.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardRouteNoticeScreenNoOp : () -> Unit {
    override fun invoke() {}
}
