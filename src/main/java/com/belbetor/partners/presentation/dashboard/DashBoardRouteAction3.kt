/*
 * Stateless singleton callback for the dashboard route; invoke performs no work.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardRouteAction3 : () -> Unit {
    override fun invoke() {}
}
