/*
 * Singleton dashboard route callback; calling invoke returns immediately without side effects.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardRouteMyPageNoOp : () -> Unit {
    override fun invoke() {}
}
