/*
 * Contract LoungeActivity implements for its screens: the page value, closing, opening a new or
 * existing chat, and switching tabs, on top of the global navigation button listener.
 */
package io.channel.plugin.android.feature.lounge

import com.dordavel.channel.plugin.android.activity.base.navigation.OnGlobalNavigationButtonClickListener
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.enumerate.Transition
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType

internal interface LoungeActivityDelegate : OnGlobalNavigationButtonClickListener {
    val page: String?

    fun onCloseButtonClick()

    fun startNewChat(transition: Transition)

    fun startChat(contentType: ChatContentType, chatId: String, transition: Transition)

    fun switchTab(type: LoungeScreenType)
}
