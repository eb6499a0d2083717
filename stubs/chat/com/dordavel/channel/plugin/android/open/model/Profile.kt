// Stand-in for the bundled chat SDK's user profile.
package com.dordavel.channel.plugin.android.open.model

/**
 * Only a name and custom properties can be set here, while the SDK's Profile also sets email,
 * mobile number and avatar URL.
 */
class Profile private constructor() {
    var name: String? = null
        private set
    val properties = mutableMapOf<String, Any?>()

    fun setName(name: String?): Profile = apply { this.name = name }

    fun setProperty(key: String, value: Any?): Profile = apply { properties[key] = value }

    companion object {
        @JvmStatic
        fun create(): Profile = Profile()
    }
}
