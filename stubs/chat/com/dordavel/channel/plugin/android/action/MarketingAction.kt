// Stand-in for the bundled chat SDK's marketing events: a campaign message's views and clicks, sent to
// the in-process backend (a message without a campaign sends nothing).
package com.dordavel.channel.plugin.android.action

import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.stub.ChatBackend

object MarketingAction {
    @JvmStatic
    fun sendViewEvent(marketing: Marketing?) {
        marketing?.let { ChatBackend.marketingEvent(it, "view", null) }
    }

    @JvmStatic
    fun sendClickEvent(marketing: Marketing?, url: String?) {
        marketing?.let { ChatBackend.marketingEvent(it, "click", url) }
    }
}
