/*
 * Restarts the ChannelIO session with either an anonymous identity or a mart's identity. Both
 * methods mutate the shared bootConfig and profile, shut down first, then boot, so the last call
 * decides the identity.
 */
package com.belbetor.partners.util.channeltalk

import com.belbetor.partners.util.network.PartnersServerChangeManager
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.model.Profile
import io.channel.plugin.android.open.model.Appearance

object ChannelTalkBootManager {
    private val bootConfig = BootConfig.create(
        "YOUR_CHANNEL_PLUGIN_KEY"
    )

    private val profile = Profile.create()

    fun loginScreenChannelTalkBoot() {
        ChannelIO.shutdown()
        // Nulling the member id, name and landline property clears whatever a previous
        // mainScreenChannelTalkBoot left on the shared objects.
        val config = bootConfig.setMemberId(null)
        profile.setName(null)
        profile.setProperty("landlineNumber", null)
        config.setProfile(profile)
        ChannelIO.setAppearance(Appearance.LIGHT)
        ChannelIO.boot(bootConfig)
    }

    fun mainScreenChannelTalkBoot(martId: Int, martName: String, martPhoneNumber: String) {
        ChannelIO.shutdown()
        // Mart 42 gets member id "42" plus the server-flavor suffix, so the same mart id differs
        // across servers.
        val config = bootConfig.setMemberId(martId.toString() + PartnersServerChangeManager.getCurrentServerFlavorForChannelTalk())
        profile.setName(martName)
        profile.setProperty("landlineNumber",martPhoneNumber)
        config.setProfile(profile)
        ChannelIO.setAppearance(Appearance.LIGHT)
        ChannelIO.boot(bootConfig)
    }
}
