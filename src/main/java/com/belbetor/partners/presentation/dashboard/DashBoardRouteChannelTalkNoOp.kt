/*
 * Dashboard route callback object whose invoke body is empty, so calls have no effect.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardRouteChannelTalkNoOp : () -> Unit {
    override fun invoke() {}
}
