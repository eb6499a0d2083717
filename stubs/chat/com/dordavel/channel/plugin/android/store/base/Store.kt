// Stand-in for the bundled chat SDK's store base: one instance per store class, all reset at shutdown.
package com.dordavel.channel.plugin.android.store.base

abstract class Store {
    abstract fun reset()

    companion object {
        private val instances = LinkedHashMap<Class<*>, Store>()

        @JvmStatic
        fun <T : Store> getInstance(type: Class<T>): T =
            type.cast(instances.getOrPut(type) { type.getDeclaredConstructor().newInstance() })!!

        @JvmStatic
        fun resetAll() = instances.values.forEach { it.reset() }
    }
}
