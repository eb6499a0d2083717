/*
 * Pairs the chats tab's view callbacks with its presenter operations, so the presenter drives
 * loading, unread, reading and scroll state through View.
 */
package io.channel.plugin.android.feature.lounge.screens.chats

import io.channel.plugin.android.base.contract.BasePresenterContract

internal class ChatsScreenContract {
  interface View {
    /**
     * Read by the presenter before items are replaced, to decide whether to scroll back to the top
     * afterwards.
     */
    val isScrollOnTop: Boolean
    fun onProgress()
    fun onIdle(itemCount: Int)
    fun onError()
    fun onReadingChange(isReading: Boolean)
    fun onUnreadChange(unread: Int)
    fun setNewChatButtonVisibility(visible: Boolean)
    fun scrollToTop()
  }

  interface Presenter: BasePresenterContract {
    fun init()
    fun fetchChats()
    fun fetchNextChats()
    fun readAll()
    fun leaveChat(chatId: String)
  }
}
