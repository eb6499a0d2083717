/*
 * Defines both sides of the settings screen: the presenter starts with a channel id, and the view
 * receives load-state changes, the two unsubscribe flags, and the user's language along with the
 * available languages.
 */
package io.channel.plugin.android.feature.lounge.screens.settings

import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.model.rest.Language
import io.channel.plugin.android.base.contract.BasePresenterContract

internal interface SettingsScreenContract {
    interface View {
        fun onChangedLoadState(loadState: LoadState)
        fun onUnsubscribeTextingChanged(unsubscribeTexting: Boolean)
        fun onUnsubscribeEmailChanged(unsubscribeEmail: Boolean)
        fun onBindLanguageChange(userLanguage: String?, languages: List<Language>)
    }

    interface Presenter : BasePresenterContract {
        fun init(channelId: String)
    }
}
