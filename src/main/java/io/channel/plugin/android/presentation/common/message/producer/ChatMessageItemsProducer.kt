/*
 * Keeps the latest user chats, sessions, last messages, managers, bots and channel in memory and
 * turns them into a sorted list of chat rows. Every handler updates one or more maps, then calls
 * resolveItems, which rebuilds the whole list and passes it to onItemsChange. Sessions drive the
 * list: a chat appears only while both its session and its user chat are present. Avatars and
 * names come from the local maps first, then from the shared stores.
 */
package io.channel.plugin.android.presentation.common.message.producer

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem

internal class ChatMessageItemsProducer(
    private val onItemsChange: (List<ChatMessageContentItem>) -> Unit,
) {
    /**
     * The user chat map is keyed by chat id, and so are the session and message maps, so each chat
     * keeps at most one session and one message, and a newer one replaces the older.
     */
    private val userChats: HashMap<String, UserChat> = hashMapOf()
    private val sessions: HashMap<String, Session> = hashMapOf()
    private val messages: HashMap<String, Message> = hashMapOf()
    private val managers: HashMap<String, Manager> = hashMapOf()
    private val bots: HashMap<String, Bot> = hashMapOf()
    private var channel: Channel? = null
    private var defaultBotId: String? = null

    /**
     * Clears the cached data but does not call resolveItems, so no empty list is emitted until the
     * next handler runs.
     */
    fun reset() {
        userChats.clear()
        sessions.clear()
        messages.clear()
        managers.clear()
        bots.clear()
        channel = null
    }

    fun handleResponse(
        userChats: List<UserChat>,
        sessions: List<Session>,
        messages: List<Message>,
        managers: List<Manager>,
        bots: List<Bot>,
    ) {
        // Add managers and bots to the stores
        ManagerStore.get().managers.add(managers)
        BotStore.get().bots.add(bots)

        this.userChats.putAll(userChats.map { it.id to it })
        this.sessions.putAll(sessions.map { it.chatId to it })
        // A message with a null chatId is stored under the empty-string key.
        this.messages.putAll(messages.map { (it.chatId ?: "") to it })
        this.managers.putAll(managers.map { it.id to it })
        this.bots.putAll(bots.map { it.id to it })
        resolveItems()
    }

    fun handleUserChatSocketData(
        userChat: UserChat,
        message: Message?,
        manager: Manager?,
        bot: Bot?,
    ) {
        userChats[userChat.id] = userChat
        // The message is keyed by the chat's id, not by its own chatId field.
        message?.let { messages[userChat.id] = message }
        manager?.let { managers[manager.id] = manager }
        bot?.let { bots[bot.id] = bot }
        resolveItems()
    }

    fun handleUserSocketData(
        userChat: UserChat,
        session: Session?,
        message: Message?,
        manager: Manager?,
        bot: Bot?,
    ) {
        userChats[userChat.id] = userChat
        session?.let { sessions[session.chatId] = session }
        message?.let { messages[userChat.id] = message }
        manager?.let { managers[manager.id] = manager }
        bot?.let { bots[bot.id] = bot }
        resolveItems()
    }

    /**
     * Only chat-scoped entries are dropped; managers and bots stay cached for other chats.
     */
    fun handleUserChatDelete(chatId: String) {
        userChats.remove(chatId)
        sessions.remove(chatId)
        messages.remove(chatId)
        resolveItems()
    }

    /**
     * A null session removes the chat from the list, because resolveItems builds rows only from
     * sessions.
     */
    fun handleSession(chatId: String, session: Session?) {
        if (session != null) {
            sessions[chatId] = session
        } else {
            sessions.remove(chatId)
        }

        resolveItems()
    }

    fun handleMessage(message: Message) {
        messages[message.chatId ?: ""] = message
        resolveItems()
    }

    fun handleManager(manager: Manager) {
        managers[manager.id] = manager
        resolveItems()
    }

    fun handleBot(bot: Bot) {
        bots[bot.id] = bot
        resolveItems()
    }

    fun handleChannel(channel: Channel) {
        this.channel = channel
        resolveItems()
    }

    fun handleDefaultBotId(defaultBotId: String?) {
        this.defaultBotId = defaultBotId
        resolveItems()
    }

    /**
     * Walks every session and skips any whose user chat is missing. It returns a new list on every
     * call, even when nothing changed.
     */
    private fun resolveItems() {
        val items = sessions.values.mapNotNull { session ->
            val userChat = userChats[session.chatId]
            userChat?.let {
                val assignee = userChat.assigneeId?.let {
                    managers[it] ?: ManagerStore.get().managers[it]
                }
                val message = messages[userChat.id]
                val messageBot = message
                    ?.takeIf { it.personType == "bot" }
                    ?.let { bots[it.personId ?: ""] ?: BotStore.get().bots[it.personId] }
                val defaultBot =
                    defaultBotId?.let { bots[it] ?: BotStore.get().bots[it] }
                val currentChannel = channel ?: ChannelStore.get().channelState.get()
                // An assignee shown as the channel takes the channel's profile
                val profile: ProfileEntity? =
                    currentChannel?.takeIf { assignee != null && assignee.displayAsChannel == true }
                        ?: assignee ?: messageBot ?: defaultBot ?: currentChannel

                // Alert takes priority over unread: with alert 2 and unread 5 the badge is
                // Alert(2), and with both at 0 there is no badge.
                val badgeItem = when {
                    session.alert > 0 -> BadgeItem.Alert(session.alert)
                    session.unread > 0 -> BadgeItem.Unread(session.unread)
                    else -> null
                }

                ChatMessageContentItem(
                    imageUrl = profile?.avatarUrl,
                    initialText = profile?.name,
                    time = userChat.updatedAt.orElse(0L),
                    badgeItem = badgeItem,
                    userChat = userChat,
                    message = message,
                )
            }
        }.sortedByDescending { it.userChat.updatedAt }

        // Rows are ordered newest update first, and the callback runs synchronously on the
        // caller's thread.
        onItemsChange(items)
    }
}
