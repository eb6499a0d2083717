// Stand-in for the bundled chat SDK's chats list click listener.
package io.channel.plugin.android.feature.lounge.screens.chats.listener

internal interface OnChatItemClickListener {
    fun onClick(chatId: String)
    fun onLongClick(chatId: String)
}
