// Stand-in for the bundled chat SDK's binders: a Binder ties a subscription (store watch, bus, API
// call) to its owner (presenter, view or activity) and is undone when the owner releases it.
package com.dordavel.channel.plugin.android.bind

import android.os.Handler
import android.os.Looper
import com.dordavel.channel.plugin.android.store.state.Watchable

enum class BindAction {
    BIND_USER, BIND_BOT, BIND_SOCKET_STATE, BIND_SOCKET, FETCH_USER_CHATS, READ_CHATS,
    BIND_SETTINGS_PROFILE, GET_LOUNGE_MEDIA, FETCH_LOUNGE
}

/** Owns binders: presenters, views and activities of the SDK. */
interface BinderOwner {
    val binders: BinderBag
}

class BinderBag {
    private val bound = ArrayList<Pair<Binder, BindAction?>>()

    fun add(binder: Binder, action: BindAction?) {
        binder.bag = this
        bound += binder to action
    }

    fun remove(binder: Binder) {
        bound.removeAll { it.first === binder }
    }

    fun isRunning(action: BindAction) = bound.any { it.second == action && it.first.isRunning }

    fun unbind(action: BindAction) = bound.filter { it.second == action }.forEach { remove(it.first); it.first.unbind() }

    fun release() = bound.toList().also { bound.clear() }.forEach { it.first.unbind() }
}

open class Binder {
    internal var bag: BinderBag? = null

    open val isRunning: Boolean get() = true

    open fun unbind() {}

    fun bind(presenter: BinderOwner, action: BindAction? = null): Binder {
        presenter.binders.add(this, action)
        return this
    }

    /** A finished binder (a completed call) leaves its owner. */
    protected fun finished() {
        bag?.remove(this)
    }
}

/** Runs its block with the current values (on the next main-loop turn) and again on every change. */
class StoreBinder(sources: List<Watchable<*>>, private val block: () -> Unit) : Binder() {
    private var active = true
    private val removers = sources.map { it.watch { if (active) block() } }

    init {
        Handler(Looper.getMainLooper()).post { if (active) block() }
    }

    fun revoke() = block()

    override fun unbind() {
        active = false
        removers.forEach { it() }
    }
}
