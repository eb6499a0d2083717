/*
 * Keeps the current appearance in a store singleton, starting as light, and reads it statically
 * through orElse with Appearance.LIGHT as the fallback.
 */
package io.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.State
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.open.model.Appearance

class AppearanceStore: Store() {
    val appearance: State<Appearance> = State(Appearance.LIGHT)

    companion object {
        @JvmStatic
        fun get(): AppearanceStore {
            return getInstance(AppearanceStore::class.java)
        }

        @JvmStatic
        fun getCurrentAppearance() =
            get().appearance.get().orElse(Appearance.LIGHT)
    }

    /**
     * Empty, so resetting this store leaves the appearance unchanged.
     */
    override fun reset() {
    }
}
