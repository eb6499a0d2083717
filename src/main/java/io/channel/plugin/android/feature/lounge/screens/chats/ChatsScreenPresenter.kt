/*
 * Loads the user's chats page by page and keeps the list current by feeding REST responses, bus
 * events and store changes into one ChatMessageItemsProducer, whose item callback pushes the list
 * into the adapter. init must run first to set up these bindings. fetchChats starts over by
 * clearing the cursor and the producer, while fetchNextChats continues from the cursor saved by
 * the last response. The unread count, new-chat button visibility and read-all progress go to the
 * view separately.
 */
package io.channel.plugin.android.feature.lounge.screens.chats

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.RxBus
import com.dordavel.channel.plugin.android.model.repo.UserChatsRepo
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.SocketStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder2

import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.feature.lounge.screens.chats.adapter.ChatsScreenAdapterContract
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.response.ChatSessionBus
import io.channel.plugin.android.model.socket.UserChatSocketData
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer
import io.channel.plugin.android.selector.bindOperationState

internal class ChatsScreenPresenter(
  private val view: ChatsScreenContract.View,
  private val adapter: ChatsScreenAdapterContract.Model
): BasePresenter(), ChatsScreenContract.Presenter {

  /**
   * Paging cursor, which is null before the first response or when the last response had none.
   * While it is null, fetchNextChats does nothing.
   */
  private var next: String? = null
  /**
   * Every producer update lands in handleItems, whether it came from a fetch or from a live event.
   */
  private val producer = ChatMessageItemsProducer { items -> handleItems(items) }

  override fun init() {
    view.onProgress()

    // A missing user or unread count shows as zero.
    Binder1(UserStore.get().user).bind { user ->
      view.onUnreadChange(user?.unread.orElse(0))
    }.bind(this, BindAction.BIND_USER)

    Binder1(BotStore.get().defaultBotId).bind { id -> producer.handleDefaultBotId(id) }.bind(this, BindAction.BIND_BOT)

    // Reload chats whenever the socket becomes ready or the language changes
    Binder2(
      SocketStore.get().socketState,
      SettingsStore.get().language
    ).bind { status, _ ->
      if (status == SocketStatus.READY) {
        fetchChats()
      }
    }.bind(this, BindAction.BIND_SOCKET_STATE)

    RxBus.bind(
      {
        when(it) {
          is UserChatSocketData -> producer.handleUserChatSocketData(it.userChat, it.message, it.manager, it.bot)
          is ChatSessionBus -> {
            // A removed session is cleared by passing null for that chat.
            if (it.removed) producer.handleSession(it.session.chatId, null)
            else producer.handleSession(it.session.chatId, it.session)
          }
          is Message -> producer.handleMessage(it)
          is Manager -> producer.handleManager(it)
          is Bot -> producer.handleBot(it)
          is Channel -> producer.handleChannel(it)
        }
    },
    this,
    BindAction.BIND_SOCKET)

    // Only the fourth value of the operation state is used, as the new-chat button visibility.
    bindOperationState { _, _, _, visible, _, _ ->
      view.setNewChatButtonVisibility(visible)
    }.bind(this)
  }

  override fun fetchChats() {
    view.onProgress()

    // The cursor and producer are cleared before the request, so the response is taken as the
    // first page rather than appended.
    next = null
    producer.reset()

    // Newest first, with no cursor and 50 chats per page.
    Api.getUserChats(
      "DESC",
      null,
      50
    ).onError {
      view.onError()
    }.call {
      handleResponse(it)
    }.bind(this, BindAction.FETCH_USER_CHATS)
  }

  override fun fetchNextChats() {
    // Skips while a fetch bound under the same action is still running, and when no further page
    // exists.
    if (isRunning(BindAction.FETCH_USER_CHATS) || next == null) return

    Api.getUserChats(
      "DESC",
      next,
      50
    ).onError {
      view.onError()
    }.call {
      handleResponse(it)
    }.bind(this, BindAction.FETCH_USER_CHATS)
  }

  private fun handleResponse(response: UserChatsRepo) {
    // The cursor is stored before the data is handed over, so a null next ends paging. Null lists
    // are passed on as empty.
    next = response.next

    producer.handleResponse(
      response.userChats.orEmpty(),
      response.sessions.orEmpty(),
      response.messages.orEmpty(),
      response.managers.orEmpty(),
      response.bots.orEmpty()
    )
  }

  private fun handleItems(items: List<ChatMessageContentItem>) {
    // Read before setItems, because the new items may move the list. Only a list that was at the
    // top scrolls back after the update.
    val scrollOnTop = view.isScrollOnTop

    adapter.setItems(items) {
      // Idle state and scrolling wait for the adapter's completion callback, so they see the new
      // items.
      view.onIdle(items.count())
      if (scrollOnTop) {
        view.scrollToTop()
      }
    }
  }

  override fun readAll() {
    // A repeated request while one is running is ignored.
    if (isRunning(BindAction.READ_CHATS)) return

    view.onReadingChange(true)

    Api
      .readAll()
      .onComplete {
        view.onReadingChange(false)
      }
      .call()
      .bind(this, BindAction.READ_CHATS)
  }

  override fun leaveChat(chatId: String) {
    // The chat leaves the list only when the callback runs, not when the request is sent.
    Api.leaveUserChat(chatId)
      .callWithoutResult { producer.handleUserChatDelete(chatId) }
      .bind(this)
  }
}
