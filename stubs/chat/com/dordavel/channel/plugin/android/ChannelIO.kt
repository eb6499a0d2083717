// Stand-in for the bundled chat SDK's entry point (the SDK's own internals and backend can't be had
// here): boot fills the stores from the in-process backend (stub.ChatBackend), shutdown resets them;
// initialize sets up the in-app popups over the host app's activities (stub.PopupHost).
package com.dordavel.channel.plugin.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.store.BotStore
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.SocketStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.stub.ChatBackend
import com.dordavel.channel.plugin.android.stub.PopupHost
import io.channel.plugin.android.feature.lounge.LoungeActivity
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.store.AppearanceStore

/**
 * Boot here has no callback and returns nothing. It fills the stores at once from the in-process
 * backend and leaves the socket state READY, which is what showMessenger waits for. The SDK's boot
 * instead reports its outcome to a callback later, after it reaches the chat server.
 */
object ChannelIO {
    @JvmStatic
    var application: Application? = null
        private set

    @JvmStatic
    fun initialize(application: Application) {
        if (application !== this.application) {
            Store.resetAll()
            ChatBackend.reset()
        }
        this.application = application
        PopupHost.install(application)
    }

    @JvmStatic
    fun boot(bootConfig: BootConfig) {
        val app = application ?: return
        val user = ChatBackend.boot(app, bootConfig.memberId, bootConfig.profile)
        ManagerStore.get().managers.add(ChatBackend.managers())
        ManagerStore.get().operators.set(ChatBackend.managers().filter { it.operator })
        BotStore.get().bots.add(ChatBackend.bots())
        BotStore.get().defaultBotId.set(ChatBackend.defaultBotId())
        SettingsStore.get().language.set(user.language)
        SettingsStore.get().showTranslation.set(PrefSupervisor.isEnabledTranslate(app))
        SettingsStore.get().raiseSoundVibrate.set(PrefSupervisor.isEnabledPopupAlarm(app))
        ChannelStore.get().channelState.set(ChatBackend.channel())
        UserStore.get().user.set(user)
        SocketStore.get().socketState.set(SocketStatus.READY)
    }

    @JvmStatic
    fun shutdown() {
        ChatBackend.shutdown()
        Store.resetAll()
    }

    @JvmStatic
    fun setAppearance(appearance: Appearance) = AppearanceStore.get().appearance.set(appearance)

    /** Opens the lounge over the given activity; nothing happens before a boot. */
    @JvmStatic
    fun showMessenger(activity: Activity) {
        if (SocketStore.get().socketState.get() != SocketStatus.READY) return
        activity.startActivity(Intent(activity, LoungeActivity::class.java))
    }
}
