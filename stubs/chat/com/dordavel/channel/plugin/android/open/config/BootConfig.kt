// Stand-in for the bundled chat SDK's boot settings.
package com.dordavel.channel.plugin.android.open.config

import com.dordavel.channel.plugin.android.open.model.Profile

/**
 * Only the member id and profile are kept here, while the SDK's BootConfig also takes settings
 * such as a member hash and a language.
 */
class BootConfig private constructor(val pluginKey: String) {
    var memberId: String? = null
        private set
    var profile: Profile? = null
        private set

    fun setMemberId(memberId: String?): BootConfig = apply { this.memberId = memberId }

    fun setProfile(profile: Profile?): BootConfig = apply { this.profile = profile }

    companion object {
        @JvmStatic
        fun create(pluginKey: String): BootConfig = BootConfig(pluginKey)
    }
}
