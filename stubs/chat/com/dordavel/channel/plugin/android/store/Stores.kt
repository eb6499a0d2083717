// Stand-in for the bundled chat SDK's stores: what boot fills, the socket updates and shutdown resets.
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.KeyedState
import com.dordavel.channel.plugin.android.store.state.State
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.etc.PopupMessage

class ChannelStore : Store() {
    val channelState = State<Channel?>(null)
    override fun reset() = channelState.reset()

    companion object {
        @JvmStatic fun get() = getInstance(ChannelStore::class.java)
    }
}

class UserStore : Store() {
    val user = State<User?>(null)
    override fun reset() = user.reset()

    companion object {
        @JvmStatic fun get() = getInstance(UserStore::class.java)
    }
}

class SettingsStore : Store() {
    val language = State<String?>(null)
    val showTranslation = State(true)
    val raiseSoundVibrate = State(true)
    override fun reset() = language.reset()

    companion object {
        @JvmStatic fun get() = getInstance(SettingsStore::class.java)
    }
}

class BotStore : Store() {
    val defaultBotId = State<String?>(null)
    val bots = KeyedState<Bot> { it.id }
    override fun reset() {
        defaultBotId.reset()
        bots.reset()
    }

    companion object {
        @JvmStatic fun get() = getInstance(BotStore::class.java)
    }
}

class ManagerStore : Store() {
    val managers = KeyedState<Manager> { it.id }
    val operators = State<List<Manager>>(emptyList())
    override fun reset() {
        managers.reset()
        operators.reset()
    }

    companion object {
        @JvmStatic fun get() = getInstance(ManagerStore::class.java)
    }
}

class SocketStore : Store() {
    val socketState = State(SocketStatus.DISCONNECTED)
    override fun reset() = socketState.reset()

    companion object {
        @JvmStatic fun get() = getInstance(SocketStore::class.java)
    }
}

class PopupStore : Store() {
    val popupMessage = State<PopupMessage?>(null)
    override fun reset() = popupMessage.reset()

    companion object {
        @JvmStatic fun get() = getInstance(PopupStore::class.java)
    }
}
