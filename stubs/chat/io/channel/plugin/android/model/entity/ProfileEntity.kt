// Stand-in for the bundled chat SDK's profile: whatever shows a name and an avatar.
package io.channel.plugin.android.model.entity

interface ProfileEntity {
    val name: String?
    val avatarUrl: String?
}
