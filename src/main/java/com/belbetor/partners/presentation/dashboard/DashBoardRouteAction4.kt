/*
 * Singleton no-argument route callback; invoking it leaves all state unchanged.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardRouteAction4 : () -> Unit {
    override fun invoke() {}
}
