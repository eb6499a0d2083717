// Stand-in for the bundled chat SDK's server and socket: the channel, its managers and bots, and each
// user's chats, held in memory and seeded from res/raw/ch_stub_seed.json. What the user does (read,
// leave, settings) changes them and is pushed to the stores and RxBus as the socket would.
package com.dordavel.channel.plugin.android.stub

import android.content.Context
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.bundle.HomeBundle
import com.dordavel.channel.plugin.android.model.repo.LoungeMediaRepo
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo
import com.dordavel.channel.plugin.android.model.repo.MessengerConnectRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram
import com.dordavel.channel.plugin.android.open.model.Profile
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.model.etc.PopupMessage
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.model.socket.UserSocketData
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import java.io.IOException
import java.time.Instant
import java.time.ZoneId
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class Seed(
    val channel: Channel,
    val managers: List<Manager>,
    val bots: List<Bot>,
    val defaultBotId: String? = null,
    val languages: List<Language>,
    val lounge: SeedLounge,
    val userChats: List<SeedChat>,
)

@Serializable
class SeedLounge(val followUpSchemas: List<String>, val loungeMediaTypes: List<String>, val instagram: Instagram? = null)

@Serializable
class SeedChat(
    val id: String,
    val state: String,
    val assigneeId: String? = null,
    val minutesAgo: Long,
    val alert: Int,
    val unread: Int,
    val message: SeedMessage,
)

@Serializable
class SeedMessage(val personType: String, val personId: String, val text: String)

object ChatBackend {
    private class ChatRecord(var userChat: UserChat, var session: Session, val messages: MutableList<Message>)

    private class Account(var user: User, val chats: LinkedHashMap<String, ChatRecord>)

    private lateinit var seed: Seed
    private val accounts = HashMap<String, Account>()
    private var current: Account? = null

    private val account get() = current ?: throw IllegalStateException("not booted")

    /** The server's clock when set (a run at another hour of the week), else the phone's. */
    private var clock: Long? = null

    /** Sets the server's clock; the socket pushes the channel's operation state at that hour. */
    fun setClock(at: Long?) {
        clock = at
        if (current == null) return
        val channel = channel()
        ChannelStore.get().channelState.set(channel)
        RxBus.send(channel)
    }

    /** Campaign views and clicks the SDK reported: (type, campaign id, event, link). */
    val marketingEvents = ArrayList<List<String?>>()

    /** Off: every API call fails as if the chat server could not be reached. */
    var reachable = true

    /** Answers one API call. */
    fun <T> respond(work: () -> T): T = if (reachable) work() else throw IOException("chat server unreachable")

    /** A new application (a new test's world) starts from the seed again. */
    fun reset() {
        accounts.clear()
        current = null
        clock = null
        reachable = true
        marketingEvents.clear()
    }

    /** The session ends; the user's chats stay on the server. */
    fun shutdown() {
        current = null
    }

    /** Boots a member (or the anonymous user of this device) and returns the user. */
    fun boot(context: Context, memberId: String?, profile: Profile?): User {
        if (!::seed.isInitialized) {
            val text = context.resources.openRawResource(R.raw.ch_stub_seed).bufferedReader().use { it.readText() }
            seed = Json { ignoreUnknownKeys = true }.decodeFromString(Seed.serializer(), text)
        }
        val account = accounts.getOrPut(memberId ?: "") { newAccount(memberId) }
        val properties = profile?.properties.orEmpty() + ("name" to profile?.name)
        account.user = account.user.copy(name = profile?.name, profile = account.user.profile + properties)
        current = account
        return refreshUser(push = false)
    }

    private fun newAccount(memberId: String?): Account {
        val now = TimeUtils.getCurrentTime()
        val chats = seed.userChats.associate { chat ->
            val at = now - chat.minutesAgo * 60_000
            val message = Message(
                id = "${chat.id}-1", chatId = chat.id, personType = chat.message.personType, personId = chat.message.personId,
                blocks = listOf(Block("text", chat.message.text)), createdAt = at,
            )
            chat.id to ChatRecord(UserChat(chat.id, chat.state, chat.assigneeId, at), Session("s-${chat.id}", chat.id, chat.alert, chat.unread), mutableListOf(message))
        }
        return Account(User(id = "u-${memberId ?: "anonymous"}", memberId = memberId, name = null, language = "ko"), LinkedHashMap(chats))
    }

    /** Counts and the main chat (the latest open one) follow the user's chats. */
    private fun refreshUser(push: Boolean = true): User {
        val a = account
        val records = a.chats.values
        a.user = a.user.copy(
            alert = records.sumOf { it.session.alert },
            unread = records.sumOf { it.session.unread },
            mainChatId = records.filter { it.userChat.state == "opened" }.maxByOrNull { it.userChat.updatedAt ?: 0 }?.userChat?.id,
        )
        if (push) {
            UserStore.get().user.set(a.user)
            RxBus.send(UserSocketData(a.user, null, null, null, null, null))
        }
        return a.user
    }

    /** The channel, with whether it is in its working hours now and when it next opens. */
    fun channel(now: Long = clock ?: TimeUtils.getCurrentTime()): Channel {
        val channel = seed.channel
        val zone = ZoneId.of(channel.timeZone)
        val time = Instant.ofEpochMilli(now).atZone(zone)
        val minute = time.hour * 60 + time.minute
        val inOperation = time.dayOfWeek.value in channel.workingDays && minute >= channel.openMinute && minute < channel.closeMinute
        val next = if (inOperation) null else (0L..7L)
            .map { time.toLocalDate().plusDays(it) }
            .filter { it.dayOfWeek.value in channel.workingDays }
            .map { it.atStartOfDay(zone).plusMinutes(channel.openMinute.toLong()) }
            .firstOrNull { it.isAfter(time) }?.toInstant()?.toEpochMilli()
        return channel.copy(inOperation = inOperation, nextOperatingAt = next)
    }

    fun managers() = seed.managers

    fun bots() = seed.bots

    fun defaultBotId() = seed.defaultBotId

    fun languages() = seed.languages

    fun followUpSchemas(channelId: String) = seed.lounge.followUpSchemas.also { checkChannel(channelId) }

    private fun checkChannel(channelId: String) = require(channelId == seed.channel.id) { "no channel $channelId" }

    private fun sorted() = account.chats.values.sortedByDescending { it.userChat.updatedAt ?: 0 }

    private fun repo(records: List<ChatRecord>, next: String?): UserChatsRepo {
        val managerIds = records.mapNotNull { it.userChat.assigneeId }.toSet()
        return UserChatsRepo(
            userChats = records.map { it.userChat },
            sessions = records.map { it.session },
            messages = records.mapNotNull { it.messages.lastOrNull() },
            managers = seed.managers.filter { it.id in managerIds },
            bots = seed.bots,
            next = next,
        )
    }

    /** A page of the user's chats; `since` is the cursor a previous page returned. */
    fun userChats(sortOrder: String, since: String?, limit: Int): UserChatsRepo {
        val all = sorted().let { if (sortOrder == "ASC") it.reversed() else it }
        val from = since?.toInt() ?: 0
        val to = minOf(all.size, from + limit)
        return repo(all.subList(from, to), to.takeIf { it < all.size }?.toString())
    }

    fun home(channelId: String, mainChatId: String?): HomeBundle {
        checkChannel(channelId)
        val main = mainChatId?.let { account.chats[it] }
        val mainRepo = main?.let { record ->
            UserChatRepo(
                record.userChat, record.session, record.messages.lastOrNull(),
                seed.managers.filter { it.id == record.userChat.assigneeId }, null,
            )
        }
        return HomeBundle.newInstance(LoungeRepo(seed.lounge.loungeMediaTypes), repo(sorted().take(20), null), mainRepo)
    }

    fun loungeMedia(channelId: String, target: List<String>): LoungeMediaRepo {
        checkChannel(channelId)
        return LoungeMediaRepo(listOfNotNull(seed.lounge.instagram.takeIf { "instagram" in target }))
    }

    fun messengerConnect(appMessengerName: String): MessengerConnectRepo {
        val messenger = seed.channel.appMessengers.firstOrNull { it.name == appMessengerName }
            ?: throw IllegalArgumentException("no messenger $appMessengerName")
        return MessengerConnectRepo("${seed.channel.homepageUrl}/connect/${messenger.name}?user=${account.user.id}")
    }

    fun messages(chatId: String): List<Message> = account.chats[chatId]?.messages.orEmpty()

    fun userChat(chatId: String): UserChat? = account.chats[chatId]?.userChat

    /**
     * A manager (the chat's assignee, else the first operator) writes in the chat: the message is kept,
     * the chat's counts rise (its alert too when it alerts) and the socket pushes it; while the host app
     * is in front it comes up as an in-app popup, shown as [popupType] ("bubble" or "full").
     */
    fun deliver(chatId: String, text: String, popupType: String, alert: Boolean) {
        val record = account.chats[chatId] ?: throw IllegalArgumentException("no chat $chatId")
        val now = TimeUtils.getCurrentTime()
        val manager = seed.managers.firstOrNull { it.id == record.userChat.assigneeId } ?: seed.managers.first { it.operator }
        val message = Message(
            id = "$chatId-${record.messages.size + 1}", chatId = chatId, personType = "manager", personId = manager.id,
            blocks = listOf(Block("text", text)), createdAt = now, popupType = popupType,
        )
        record.messages += message
        record.userChat = record.userChat.copy(updatedAt = now)
        record.session = record.session.copy(alert = record.session.alert + if (alert) 1 else 0, unread = record.session.unread + 1)
        RxBus.send(UserChatSocketData(record.userChat, message, manager, null))
        RxBus.send(ChatSessionBus(record.session, removed = false))
        refreshUser()
        if (PopupHost.hostInFront) {
            val speaker = if (manager.displayAsChannel == true) channel() else manager
            val item = MessageContentItem(chatId, if (alert) AlertLevel.Alert else AlertLevel.Unread, message, speaker.name, speaker.avatarUrl)
            PopupStore.get().popupMessage.set(PopupMessage(item, shouldRingAlarm = alert && SettingsStore.get().raiseSoundVibrate.get()))
        }
    }

    fun marketingEvent(marketing: Marketing, event: String, url: String?) {
        marketingEvents += listOf(marketing.type, marketing.id, event, url)
    }

    fun readAll() = account.chats.keys.toList().forEach { markRead(it) }.also { refreshUser() }

    fun read(chatId: String) = markRead(chatId).also { refreshUser() }

    private fun markRead(chatId: String) {
        val record = account.chats[chatId] ?: return
        if (record.session.alert == 0 && record.session.unread == 0) return
        record.session = record.session.copy(alert = 0, unread = 0)
        RxBus.send(ChatSessionBus(record.session, removed = false))
    }

    fun leave(chatId: String) {
        val record = account.chats.remove(chatId) ?: throw IllegalArgumentException("no chat $chatId")
        RxBus.send(ChatSessionBus(record.session, removed = true))
        refreshUser()
    }

    fun updateField(field: String, value: Boolean) {
        account.user = when (field) {
            "unsubscribeTexting" -> account.user.copy(unsubscribeTexting = value)
            "unsubscribeEmail" -> account.user.copy(unsubscribeEmail = value)
            else -> throw IllegalArgumentException("no field $field")
        }
        refreshUser()
    }

    fun updateLanguage(language: String) {
        account.user = account.user.copy(language = language)
        refreshUser()
    }
}
