/*
 * Drives the lounge home screen: it loads home data through Api, feeds it into a
 * ChatMessageItemsProducer, and turns the items that producer emits into one main chat plus up to
 * four badged other chats for the view. After the initial load, RxBus events update the same
 * producer piece by piece, and each update comes back through handleItems. mainChatId is shared
 * state: init and user socket events write it, and handleItems reads it. init must run before any
 * fetch or bus event reaches the view, while AppMessengerBinder is bound as soon as the presenter
 * is built.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.selector.LoungeSelector
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.util.TimeUtils

import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.feature.lounge.screens.home.binder.AppMessengerBinder
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.model.socket.UserSocketData
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadingState

import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.milliseconds

internal class HomeScreenPresenter(
    val view: HomeScreenContract.View,
    canCall: Boolean
) : BasePresenter(), HomeScreenContract.Presenter {

    /**
     * handleItems compares each item's chatId with this value to pick the main chat, so it must be
     * set before items arrive.
     */
    private var mainChatId: String? = null
    /**
     * Every change to the producer's items calls handleItems, whether it comes from a fetch or a
     * bus event.
     */
    private val producer = ChatMessageItemsProducer { items ->
        handleItems(items)
    }
    /**
     * The binder pushes contacts straight to the view and gets hasMainChat from handleItems.
     */
    private val appMessengerBinder = AppMessengerBinder(canCall = canCall) { contacts ->
        view.onContactsChange(contacts = contacts)
    }

    init {
        // This runs in the constructor, so contacts can reach the view before init is called.
        appMessengerBinder.bind(presenter = this)
    }

    override fun init() {
        // The view shows loading until the first fetch triggered by the LoungeSelector event
        // succeeds or fails.
        view.onHomeStateChange(state = LoadingState)
        LoungeSelector
            .bindFetchEvent { fetchLoungeData() }
            .bind(presenter = this)

        // This is read before the bus subscription so that the first items emitted are already
        // split correctly.
        mainChatId = UserStore.get().user.get()?.mainChatId

        // Events are sorted by runtime type, and any type not listed here is ignored.
        RxBus.bind({ data ->
            when (data) {
                is UserChatSocketData -> producer.handleUserChatSocketData(
                    data.userChat,
                    data.message,
                    data.manager,
                    data.bot
                )
                is ChatSessionBus -> if (data.removed) {
                    // A removed session is passed on as null, so the producer clears that chat's
                    // session.
                    producer.handleSession(data.session.chatId, null)
                } else {
                    producer.handleSession(data.session.chatId, data.session)
                }
                is Message -> producer.handleMessage(data)
                is Manager -> producer.handleManager(data)
                is Bot -> producer.handleBot(data)
                is Channel -> producer.handleChannel(data)
                is UserSocketData -> {
                    // The id is updated before the producer is called, so the handleItems run this
                    // triggers already uses the new main chat.
                    mainChatId = data.user.mainChatId
                    // Without a userChat only mainChatId changes, and the items are not filtered
                    // again until the next emission.
                    data.userChat?.let { userChat ->
                        producer.handleUserSocketData(
                            userChat,
                            data.session,
                            data.message,
                            data.manager,
                            data.bot
                        )
                    }
                }
            }
        }, this)
    }

    override fun fetchLoungeData() {
        val channel = ChannelStore.get().channelState.get()
        val user = UserStore.get().user.get()
        // This local shadows the field, and the field is not updated here.
        val mainChatId = user?.mainChatId
        // The pending media request is dropped and the producer is cleared, so old data cannot mix
        // with the new page.
        unbind(action = BindAction.GET_LOUNGE_MEDIA)
        producer.reset()
        view.scrollToTop()

        if (channel != null) {
            view.onHomeStateChange(state = LoadingState)
            Api.getHome(channelId = channel.id, page = view.getPage(), mainChatId = mainChatId)
                .onError { error -> view.onHomeStateChange(state = ErrorState(error = error)) }
                .call { result ->
                    producer.handleResponse(
                        userChats = result.userChats,
                        sessions = result.sessions,
                        messages = result.messages,
                        managers = result.managers,
                        bots = result.bots
                    )
                    // Each media type starts its own request, and the home state turns idle
                    // without waiting for them.
                    result.loungeMediaTypes.forEach { fetchLoungeMediaData(type = it) }
                    view.onHomeStateChange(state = IdleState(value = Unit))
                }
                .bind(presenter = this, action = BindAction.FETCH_LOUNGE)
        } else {
            // With no channel in the store, the screen shows an error instead of calling the API.
            view.onHomeStateChange(state = ErrorState(error = NullPointerException()))
        }
    }

    /**
     * Only "instagram" starts a request; other types, or a missing channel, leave the media state
     * unchanged.
     */
    override fun fetchLoungeMediaData(type: String) {
        val channel = ChannelStore.get().channelState.get()

        if (channel != null) {
            when (type) {
                "instagram" -> {
                    view.onLoungeMediaStateChange(state = LoadingState)
                    Api.getLoungeMedia(
                        channelId = channel.id,
                        target = listOf(type)
                    )
                        .onError { error -> view.onLoungeMediaStateChange(state = ErrorState(error = error)) }
                        .call { result ->
                            view.onLoungeMediaStateChange(state = IdleState(value = result.loungeMedia))
                        }
                        .bind(presenter = this, action = BindAction.GET_LOUNGE_MEDIA)
                }
                else -> {}
            }
        }
    }

    override fun fetchConnect(appMessengerName: String) {
        // There is no error handler, and a result with a null uri does nothing.
        Api.getMessengerConnect(appMessengerName = appMessengerName)
            .call { result ->
                result.uri?.let { uri -> view.onConnectFetch(url = uri) }
            }
            .bind(presenter = this)
    }

    private fun handleItems(items: List<ChatMessageContentItem>) {
        val maxUpdateDurations = 30.days
        // The cutoff is now minus 30 days, both as Durations from epoch milliseconds. For example,
        // if now is 3,000,000,000 ms, the cutoff is 3,000,000,000 - 2,592,000,000 = 408,000,000 ms.
        val updatedAtCutoff = TimeUtils.getCurrentTime().milliseconds - maxUpdateDurations

        /** 마지막 업데이트 날짜가 유효한 메시지만 필터링 */
        val validItems = items.filter {
            // An item whose updatedAt equals the cutoff exactly is still kept.
            it.updatedAt.milliseconds >= updatedAtCutoff
        }

        /** 메인 채팅 데이터 추출 */
        val mainItem = validItems.find { it.chatId == mainChatId }

        /** 추가 채팅 데이터 추출 */
        val subItems = validItems
            .filter { it.badgeItem != null && it.chatId != mainChatId }
            .take(4)

        // This is called on every emission, so the binder's flag follows the latest items.
        appMessengerBinder.setHasMainChat(hasMainChat = mainItem != null)
        view.onChatsChange(mainChatItem = mainItem, unreadChatItems = subItems)
    }

    override fun readAll() {
        // A second tap while the READ_CHATS request is still running is ignored, so only one
        // request runs at a time.
        val isReading = isRunning(action = BindAction.READ_CHATS)

        if (!isReading) {
            // The flag is cleared only in onComplete.
            view.onReadingChange(isReading = true)
            Api.readAll()
                .onComplete { view.onReadingChange(isReading = false) }
                .call()
                .bind(presenter = this, action = BindAction.READ_CHATS)
        }
    }

    /**
     * The chat is removed from the producer only after the leave call succeeds; on failure the
     * list stays as it is.
     */
    override fun leaveChat(chatId: String) {
        Api.leaveUserChat(userChatId = chatId)
            .callWithoutResult { producer.handleUserChatDelete(chatId = chatId) }
            .bind(presenter = this)
    }
}
