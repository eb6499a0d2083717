/*
 * Loads the settings screen for a channel. It marks the view as loading, then reports idle when
 * the combined requests complete or error when they fail. When the combined result arrives, it
 * binds to user state, so the view keeps receiving the user's language with the fetched language
 * list and both unsubscribe flags. Each subscription is passed to bind with this presenter.
 */
package io.channel.plugin.android.feature.lounge.screens.settings

import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.selector.UserSelector
import rx.Observable
import io.channel.plugin.android.base.presenter.BasePresenter
import io.channel.plugin.android.extension.onComplete

internal class SettingsScreenPresenter(
    val view: SettingsScreenContract.View,
) : BasePresenter(), SettingsScreenContract.Presenter {
    override fun init(channelId: String) {
        view.onChangedLoadState(LoadState.LOADING)
        // zip pairs one result from each request, so the bindings start only after both the
        // languages request and the follow-up schema request have emitted.
        Observable
            .zip(
                Api.getApi().getAvailableLanguages(),
                Api.getApi().getFollowUpSchemas(channelId)
            ) { languageResponses, profileSchemaResponse -> languageResponses to profileSchemaResponse }
            .onComplete { view.onChangedLoadState(LoadState.IDLE) }
            .onError { view.onChangedLoadState(LoadState.ERROR) }
            .call { (languageResponses, profileSchemaResponse) ->
                UserSelector.bindUser { view.onBindLanguageChange(it.language, languageResponses) }.bind(this)
                UserSelector.bindUnsubscribeTexting { view.onUnsubscribeTextingChanged(it) }.bind(this)
                UserSelector.bindUnsubscribeEmail { view.onUnsubscribeEmailChanged(it) }.bind(this)
            }.bind(this)
    }
}
