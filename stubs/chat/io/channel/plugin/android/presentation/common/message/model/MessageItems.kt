// Stand-in for the bundled chat SDK's message items: what a bubble shows for a chat or a popup.
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Button
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.model.rest.WebPage
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.model.enumerate.AlertLevel

sealed class BadgeItem {
    data class Alert(val alert: Int) : BadgeItem()
    data class Unread(val unread: Int) : BadgeItem()
}

abstract class BaseMessageContentItem : ProfileEntity {
    abstract val blocks: List<Block>?
    abstract val files: List<File>?
    abstract val webPage: WebPage?
    abstract val buttons: List<Button>?
    abstract val timestamp: Long?
    abstract val badgeItem: BadgeItem?
}

/** A chat as the lounge lists it: who speaks for it, its last message and its badge. */
data class ChatMessageContentItem(
    val imageUrl: String?,
    val initialText: String?,
    val time: Long,
    override val badgeItem: BadgeItem?,
    val userChat: UserChat,
    val message: Message?,
) : BaseMessageContentItem() {
    override val name get() = initialText
    override val avatarUrl get() = imageUrl
    override val blocks get() = message?.blocks
    override val files get() = message?.files
    override val webPage get() = message?.webPage
    override val buttons get() = message?.buttons
    override val timestamp: Long get() = time
    val chatId: String get() = userChat.id
    val updatedAt: Long get() = userChat.updatedAt ?: 0L
}

/** A message shown as an in-app popup. */
data class MessageContentItem(
    val chatId: String,
    val alertLevel: AlertLevel?,
    val message: Message,
    override val name: String?,
    override val avatarUrl: String?,
) : BaseMessageContentItem() {
    override val blocks get() = message.blocks
    override val files get() = message.files
    override val webPage get() = message.webPage
    override val buttons get() = message.buttons
    override val timestamp get() = message.createdAt
    override val badgeItem: BadgeItem? get() = null
    val marketing get() = message.marketing
    val form get() = message.form
}
