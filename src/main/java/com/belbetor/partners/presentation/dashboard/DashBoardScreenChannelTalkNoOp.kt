/*
 * Singleton screen action typed as () -> Unit whose invocation has no effect.
 */
package com.belbetor.partners.presentation.dashboard

internal object DashBoardScreenChannelTalkNoOp : () -> Unit {
    override fun invoke() {}
}
