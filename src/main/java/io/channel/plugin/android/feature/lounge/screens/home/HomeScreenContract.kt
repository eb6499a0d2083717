/*
 * Defines the contract for the lounge home screen. The view calls Presenter methods to load lounge
 * data, media, connect URLs and chat actions, and the presenter pushes results back through View
 * callbacks, with loading status wrapped in LoadState.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import io.channel.plugin.android.base.contract.BasePresenterContract
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.view.loadingbox.model.LoadState

internal interface HomeScreenContract {

    interface Presenter : BasePresenterContract {
        fun init()
        fun fetchConnect(appMessengerName: String)
        fun fetchLoungeData()
        fun fetchLoungeMediaData(type: String)
        fun readAll()
        fun leaveChat(chatId: String)
    }

    interface View {
        fun getPage(): String
        fun onHomeStateChange(state: LoadState<Unit>)
        /**
         * The main chat item is nullable and may be absent, while the unread items come as a list.
         */
        fun onChatsChange(mainChatItem: ChatMessageContentItem?, unreadChatItems: List<ChatMessageContentItem>)
        fun onContactsChange(contacts: List<Contact>)
        fun onLoungeMediaStateChange(state: LoadState<List<LoungeMedia>>)
        /**
         * Receives the URL that results from a fetchConnect request.
         */
        fun onConnectFetch(url: String)
        fun onReadingChange(isReading: Boolean)
        fun scrollToTop()
    }
}
