// Stand-in for the bundled chat SDK's entry point (the SDK's own internals and backend can't be had here).
package com.dordavel.channel.plugin.android

import android.app.Activity
import android.app.Application
import com.dordavel.channel.plugin.android.open.config.BootConfig
import io.channel.plugin.android.open.model.Appearance

object ChannelIO {
    var application: Application? = null
        private set
    var bootConfig: BootConfig? = null
        private set
    var appearance: Appearance = Appearance.SYSTEM
        private set

    @JvmStatic
    fun initialize(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun boot(bootConfig: BootConfig) {
        this.bootConfig = bootConfig
    }

    @JvmStatic
    fun shutdown() {
        bootConfig = null
    }

    @JvmStatic
    fun setAppearance(appearance: Appearance) {
        this.appearance = appearance
    }

    @JvmStatic
    fun showMessenger(activity: Activity) {
    }
}
