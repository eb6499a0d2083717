// Stand-in for the bundled chat SDK's API responses.
package com.dordavel.channel.plugin.android.model.repo

import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager

data class UserChatsRepo(
    val userChats: List<UserChat>?,
    val sessions: List<Session>?,
    val messages: List<Message>?,
    val managers: List<Manager>?,
    val bots: List<Bot>?,
    val next: String?,
)

data class UserChatRepo(
    val userChat: UserChat?,
    val session: Session?,
    val message: Message?,
    val managers: List<Manager>?,
    val bot: Bot?,
)

data class LoungeRepo(val loungeMediaTypes: List<String>)

data class LoungeMediaRepo(val loungeMedia: List<LoungeMedia>)

data class MessengerConnectRepo(val uri: String?)
