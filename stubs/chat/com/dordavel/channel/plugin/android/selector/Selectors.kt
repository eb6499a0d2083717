// Stand-in for the bundled chat SDK's user and lounge selectors.
package com.dordavel.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.enumerate.SocketStatus
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.SocketStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder2
import rx.functions.Action1

object UserSelector {
    /** Fires with the booted user; none before a boot or after a shutdown. */
    @JvmStatic
    fun bindUser(action: Action1<User>): Binder = Binder1(UserStore.get().user).bind { it?.let(action::call) }

    @JvmStatic
    fun bindUnsubscribeTexting(action: (Boolean) -> Unit): Binder =
        Binder1(UserStore.get().user).bind { action(it?.unsubscribeTexting == true) }

    @JvmStatic
    fun bindUnsubscribeEmail(action: (Boolean) -> Unit): Binder =
        Binder1(UserStore.get().user).bind { action(it?.unsubscribeEmail == true) }
}

object LoungeSelector {
    /** The lounge home reloads when the socket is (again) ready and when the language changes. */
    @JvmStatic
    fun bindFetchEvent(onFetch: () -> Unit): Binder =
        Binder2(SocketStore.get().socketState, SettingsStore.get().language).bind { status, _ ->
            if (status == SocketStatus.READY) onFetch()
        }
}
