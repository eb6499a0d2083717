// Stand-in for the bundled chat SDK's REST models (the fields its files read).
package com.dordavel.channel.plugin.android.model.rest

import android.widget.ImageView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import io.channel.plugin.android.model.entity.ProfileEntity
import kotlinx.serialization.Serializable

data class User(
    val id: String,
    val memberId: String?,
    override val name: String?,
    val profile: Map<String, Any?> = emptyMap(),
    val language: String? = null,
    val alert: Int = 0,
    val unread: Int = 0,
    val mainChatId: String? = null,
    val unsubscribeTexting: Boolean = false,
    val unsubscribeEmail: Boolean = false,
    val isMobileNumberQualified: Boolean = false,
    val isEmailQualified: Boolean = false,
    override val avatarUrl: String? = null,
) : ProfileEntity {
    fun getProfileValue(key: String): Any? = profile[key]
}

data class UserChat(val id: String, val state: String, val assigneeId: String?, val updatedAt: Long?)

data class Session(val id: String, val chatId: String, val alert: Int, val unread: Int)

data class Message(
    val id: String,
    val chatId: String?,
    val personType: String?,
    val personId: String?,
    val blocks: List<Block>?,
    val createdAt: Long?,
    val files: List<File>? = null,
    val webPage: WebPage? = null,
    val buttons: List<Button>? = null,
    /** How an in-app popup shows it: "bubble" or "full". */
    val popupType: String? = null,
    val marketing: Marketing? = null,
    val form: Form? = null,
)

/** The campaign a marketing message belongs to. */
data class Marketing(val type: String, val id: String)

/** A form a message asks the user to fill in: its questions. */
data class Form(val questions: List<String>)

data class Block(val type: String, val value: String?)

data class WebPage(val title: String?, val url: String?, val previewUrl: String?, val publisher: String?)

data class Button(val title: String?, val url: String?, val colorVariant: String?)

@Serializable
data class Language(val code: String, val localizedName: String)

/** A messenger app the channel is also reachable on; connecting asks the backend for its link. */
@Serializable
data class AppMessenger(val name: String, override val title: String?) : Contact {
    override fun setIcon(view: ImageView) = view.setImageResource(R.drawable.ch_icon_messenger)

    override fun doAction(listener: OnIntegrationClickListener?) {
        listener?.onConnect(name)
    }
}
