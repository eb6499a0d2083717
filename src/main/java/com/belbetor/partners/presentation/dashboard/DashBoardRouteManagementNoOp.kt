/*
 * Singleton zero-argument dashboard route callback whose invocation does nothing.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardRouteManagementNoOp : () -> Unit {
    override fun invoke() {}
}
