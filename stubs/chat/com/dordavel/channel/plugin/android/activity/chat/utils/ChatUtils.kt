// Stand-in for the bundled chat SDK's chat launcher.
package com.dordavel.channel.plugin.android.activity.chat.utils

import android.app.Activity
import android.content.Intent
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.enumerate.Transition

object ChatUtils {
    @JvmStatic
    fun createChatActivityIntent(activity: Activity, page: String?) =
        ChatIntent(activity, Intent(activity, ChatActivity::class.java).putExtra("page", page))

    class ChatIntent(private val activity: Activity, private val intent: Intent) {
        fun putExtra(key: String, value: String?) = apply { intent.putExtra(key, value) }
        fun setTransition(transition: Transition) = apply { intent.putExtra("transition", transition.name) }
        fun startActivityForResult(requestCode: Int) = activity.startActivityForResult(intent, requestCode)
    }
}
