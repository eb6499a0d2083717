/*
 * Wraps an injected onShowChannelTalk lambda so each invocation of this object calls it directly.
 */
package com.belbetor.partners.presentation.dashboard

internal class DashBoardScreenChannelTalkAction(
    private val onShowChannelTalk: () -> Unit
) : () -> Unit {

    override fun invoke() = onShowChannelTalk()
}
