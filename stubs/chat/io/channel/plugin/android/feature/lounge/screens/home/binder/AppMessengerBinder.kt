// Stand-in for the bundled chat SDK's contact binder: the channel's messenger apps, its phone (when
// the device can call) and its homepage link, offered once the home knows whether a main chat exists.
package io.channel.plugin.android.feature.lounge.screens.home.binder

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.entity.LinkContact
import com.dordavel.channel.plugin.android.model.entity.PhoneContact
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.binder.Binder1

internal class AppMessengerBinder(
    private val canCall: Boolean,
    private val onContacts: (List<Contact>) -> Unit,
) : Binder() {
    private var hasMainChat: Boolean? = null
    private val channelBinder = Binder1(ChannelStore.get().channelState).bind { emit() }

    fun setHasMainChat(hasMainChat: Boolean) {
        this.hasMainChat = hasMainChat
        emit()
    }

    private fun emit() {
        if (hasMainChat == null) return
        val channel = ChannelStore.get().channelState.get()
        onContacts(
            channel?.appMessengers.orEmpty() + listOfNotNull(
                channel?.phoneNumber?.takeIf { canCall }?.let(::PhoneContact),
                channel?.homepageUrl?.let(::LinkContact),
            )
        )
    }

    override fun unbind() = channelBinder.unbind()
}
