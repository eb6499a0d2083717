/*
 * Wraps a no-argument callback so that each invocation forwards straight to it.
 */
package com.belbetor.partners.presentation.main

class ChannelTalkShowAction(
    private val channelTalkShow: () -> Unit,
) : () -> Unit {
    override fun invoke(): Unit {
        channelTalkShow()
    }
}
