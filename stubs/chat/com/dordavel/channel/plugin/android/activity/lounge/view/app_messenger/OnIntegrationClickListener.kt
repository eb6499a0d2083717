// Stand-in for the bundled chat SDK's integration contact actions.
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger

interface OnIntegrationClickListener {
    fun onCopyLink(link: String?)
    fun onCall(phoneNumber: String)
    fun onConnect(appMessengerName: String)
}
