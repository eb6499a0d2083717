// Stand-in for the bundled chat SDK's event bus (socket pushes), host-app event hook and preferences.
package com.dordavel.channel.plugin.android.global

import android.content.Context
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.BinderOwner
import com.dordavel.channel.plugin.android.enumerate.ActionType
import java.util.concurrent.CopyOnWriteArrayList
import rx.Subscription
import rx.subjects.PublishSubject

object RxBus {
    private val bus = PublishSubject.create<Any>()

    @JvmStatic
    fun send(event: Any) = bus.onNext(event)

    @JvmStatic
    fun bind(onEvent: (Any) -> Unit, presenter: BinderOwner, action: BindAction? = null): Binder =
        SubscriptionBinder(bus.subscribe { onEvent(it) }).bind(presenter, action)
}

class SubscriptionBinder(private val subscription: Subscription) : Binder() {
    override val isRunning get() = !subscription.isUnsubscribed
    override fun unbind() = subscription.unsubscribe()
}

/** The events the SDK reports to the host app. */
object Action {
    private val listeners = CopyOnWriteArrayList<(ActionType) -> Unit>()

    @JvmStatic
    fun addListener(listener: (ActionType) -> Unit) = listeners.add(listener)

    @JvmStatic
    fun removeListener(listener: (ActionType) -> Unit) = listeners.remove(listener)

    @JvmStatic
    fun invoke(type: ActionType) = listeners.forEach { it(type) }
}

object PrefSupervisor {
    private fun prefs(context: Context) = context.getSharedPreferences("ch_plugin", Context.MODE_PRIVATE)

    @JvmStatic
    fun isEnabledPopupAlarm(context: Context) = prefs(context).getBoolean("popupAlarm", true)

    @JvmStatic
    fun setPopupAlarm(context: Context, enabled: Boolean) = prefs(context).edit().putBoolean("popupAlarm", enabled).apply()

    @JvmStatic
    fun isEnabledTranslate(context: Context) = prefs(context).getBoolean("translate", true)

    @JvmStatic
    fun setTranslateOption(context: Context, enabled: Boolean) = prefs(context).edit().putBoolean("translate", enabled).apply()
}
