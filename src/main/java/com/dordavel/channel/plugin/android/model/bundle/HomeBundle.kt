/*
 * Merges the list response of user chats with an optional single user-chat response into one
 * immutable bundle, alongside the lounge media types. Every entity list is built by appending the
 * single response's items after the list response's items and then removing repeated ids.
 */
package com.dordavel.channel.plugin.android.model.bundle

import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager

data class HomeBundle(
    val userChats: List<UserChat>,
    val sessions: List<Session>,
    val messages: List<Message>,
    val managers: List<Manager>,
    val bots: List<Bot>,
    val loungeMediaTypes: List<String>,
) {
    companion object {
        /**
         * distinctBy keeps the first occurrence, so the list response's copy wins whenever an id
         * repeats. For example, chats [a, b] plus chat b give [a, b] with the original b. Null
         * lists count as empty, and a null userChatResponse adds nothing. Managers merge as a
         * whole list, while the other types each add one optional item.
         */
        @JvmStatic
        fun newInstance(
            loungeResponse: LoungeRepo,
            userChatsResponse: UserChatsRepo,
            userChatResponse: UserChatRepo?,
        ) = HomeBundle(
            userChats = (userChatsResponse.userChats.orEmpty() + listOfNotNull(userChatResponse?.userChat)).distinctBy { it.id },
            sessions = (userChatsResponse.sessions.orEmpty() + listOfNotNull(userChatResponse?.session)).distinctBy { it.id },
            messages = (userChatsResponse.messages.orEmpty() + listOfNotNull(userChatResponse?.message)).distinctBy { it.id },
            managers = (userChatsResponse.managers.orEmpty() + userChatResponse?.managers.orEmpty()).distinctBy { it.id },
            bots = (userChatsResponse.bots.orEmpty() + listOfNotNull(userChatResponse?.bot)).distinctBy { it.id },
            loungeMediaTypes = loungeResponse.loungeMediaTypes,
        )
    }
}
