// Stand-in for the bundled chat SDK's observable store state.
package com.dordavel.channel.plugin.android.store.state

interface Watchable<T> {
    fun get(): T

    /** Calls listener after each change; returns what removes it. */
    fun watch(listener: () -> Unit): () -> Unit
}

open class State<T>(private val initial: T) : Watchable<T> {
    private var value = initial
    private val listeners = ArrayList<() -> Unit>()

    override fun get(): T = value

    fun set(value: T) {
        if (value == this.value) return
        this.value = value
        listeners.toList().forEach { it() }
    }

    fun reset() = set(initial)

    override fun watch(listener: () -> Unit): () -> Unit {
        listeners += listener
        return { listeners.remove(listener) }
    }
}

/** Entities by id (managers, bots). */
class KeyedState<V>(private val key: (V) -> String) : State<Map<String, V>>(emptyMap()) {
    fun add(items: List<V>) = set(get() + items.associateBy(key))

    operator fun get(id: String?): V? = id?.let { get()[it] }
}
