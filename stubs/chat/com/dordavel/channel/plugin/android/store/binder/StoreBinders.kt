// Stand-in for the bundled chat SDK's store binders: run a block with the states' values, now and on change.
package com.dordavel.channel.plugin.android.store.binder

import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.store.state.Watchable

class Binder1<A>(private val a: Watchable<A>) {
    fun bind(block: (A) -> Unit) = StoreBinder(listOf(a)) { block(a.get()) }
}

class Binder2<A, B>(private val a: Watchable<A>, private val b: Watchable<B>) {
    fun bind(block: (A, B) -> Unit) = StoreBinder(listOf(a, b)) { block(a.get(), b.get()) }
}

class Binder3<A, B, C>(private val a: Watchable<A>, private val b: Watchable<B>, private val c: Watchable<C>) {
    fun bind(block: (A, B, C) -> Unit) = StoreBinder(listOf(a, b, c)) { block(a.get(), b.get(), c.get()) }
}

class Binder4<A, B, C, D>(private val a: Watchable<A>, private val b: Watchable<B>, private val c: Watchable<C>, private val d: Watchable<D>) {
    fun bind(block: (A, B, C, D) -> Unit) = StoreBinder(listOf(a, b, c, d)) { block(a.get(), b.get(), c.get(), d.get()) }
}
