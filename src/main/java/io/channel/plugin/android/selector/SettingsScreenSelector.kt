/*
 * Combines the channel, user and language store states into a single header state for the settings
 * screen and passes it to the given action. The returned Binder comes from Binder3, which calls
 * the lambda with all three values. The language value is ignored, so it only triggers a fresh
 * computation. Which state is built depends on whether the channel has follow-up active.
 */
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.store.binder.Binder3
import rx.functions.Action1
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView

internal object SettingsScreenSelector {

    fun bindSettingsHeaderState(
        action: Action1<SettingsHeaderView.State>
    ): Binder {
        val channelState = ChannelStore.get().channelState
        val userState = UserStore.get().user
        val langState = SettingsStore.get().language

        return Binder3(
            channelState,
            userState,
            langState
        )
            .bind { channel, user, _ ->
                if (channel == null || user == null) return@bind
                // Each contact field shows only when its follow-up flag is on. For example, with
                // followUpTexting false, phoneNumber is null even if the user has a mobile number.
                // isEmailVerified needs both the mobile and email qualification flags.
                val state = if (channel.isFollowUpActive) {
                    SettingsHeaderView.State.User(
                        userName = user.getProfileValue("name")?.toString(),
                        profile = user,
                        phoneNumber = user.getProfileValue("mobileNumber")
                            .takeIf { channel.followUpTexting }?.toString(),
                        emailAddress = user.getProfileValue("email")
                            .takeIf { channel.followUpEmail }?.toString(),
                        isEmailVerified = user.isMobileNumberQualified && user.isEmailQualified,
                        askName = channel.followUpAskName
                    )
                } else {
                    // Without follow-up, the header shows channel details instead of user details.
                    SettingsHeaderView.State.Channel(
                        channelName = channel.name,
                        profile = channel,
                        homepageUrl = channel.homepageUrl
                    )
                }
                action.call(state)
            }
    }
}
