/*
 * Builds the lounge settings tab: a header, language entry, translation and sound/vibrate
 * switches, texting and email subscription toggles, and a version label. All wiring happens in
 * onAttachedToWindow, which stops early when the channel store holds no channel. Local switches
 * write to SettingsStore and PrefSupervisor straight away. Subscription toggles go through
 * UserAction, and turning one on first needs confirmation in a dialog. The presenter reports
 * language, subscription and load-state changes back through the contract callbacks, which update
 * the views.
 */
package io.channel.plugin.android.feature.lounge.screens.settings

import android.content.Context
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorActivity
import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.databinding.ChViewSettingsScreenBinding
import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.selector.SettingsScreenSelector

internal class SettingsScreenView(
    context: Context,
    private val loungeActivityDelegate: LoungeActivityDelegate
) : TabScreenView<ChViewSettingsScreenBinding>(context), SettingsScreenContract.View {
    /**
     * Created lazily on first access. The first access in onAttachedToWindow is init, and that
     * happens only once a channel exists.
     */
    override val presenter: SettingsScreenContract.Presenter by lazy { SettingsScreenPresenter(this) }

    override fun initBinding(): ChViewSettingsScreenBinding {
        return ChViewSettingsScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.chGnbSettings.apply {
            titleKey = "ch.tab_title.setting"
            addButton(GlobalNavigation.Button.EXIT)
            setButtonClickListener(loungeActivityDelegate)
        }

        // With no channel stored, this returns here. The presenter is then not initialised, no
        // listeners are attached and the load wrapper keeps its previous state.
        val channel = ChannelStore.get().channelState.get() ?: return
        presenter.init(channel.id)

        // Shows loading until the presenter reports another state through onChangedLoadState.
        binding.chLoadWrapperSettings.setLoadState(LoadState.LOADING)
        SettingsScreenSelector.bindSettingsHeaderState {
            binding.chViewSettingsHeader.setState(it)
        }.bind(this, BindAction.BIND_SETTINGS_PROFILE)

        binding.chOptionSettingsLanguage.setOnClickListener {
            IntentUtils.setNextActivity(context, LanguageSelectorActivity::class.java).startActivity()
        }

        // The initial value is assigned before the listener is attached, so this first assignment
        // is not written back to the store or preferences.
        binding.chSwitchSettingsTranslation.isChecked = SettingsStore.get().showTranslation.get()
        // Each user change updates both the in-memory SettingsStore value and the persisted
        // preference, keeping the two in step.
        binding.chSwitchSettingsTranslation.setOnCheckedChangeListener { buttonView, isChecked ->
            SettingsStore.get().showTranslation.set(isChecked)
            PrefSupervisor.setTranslateOption(context, isChecked)
        }
        // The same pattern as the translation switch: the state is read first and the listener
        // attached afterwards.
        binding.chSwitchSettingsSoundVibrate.isChecked = SettingsStore.get().raiseSoundVibrate.get()
        binding.chSwitchSettingsSoundVibrate.setOnCheckedChangeListener { buttonView, isChecked ->
            SettingsStore.get().raiseSoundVibrate.set(isChecked)
            PrefSupervisor.setPopupAlarm(context, isChecked)
        }
        // A checked toggle means unsubscribed, as onUnsubscribeTextingChanged shows. Only
        // user-driven changes act here: checking opens a confirmation dialog, and unchecking sends
        // false at once without asking.
        binding.chSwitchSettingsTextingSubscribe.setOnCheckedValueChangedListener { view, value, isUserAction ->
            if(isUserAction) {
                if(value) {
                    val placeHolder = ResUtils.getString("ch.settings.subscribe.mobile.description")
                    showUnsubscribeAlertDialog(view, "unsubscribeTexting", placeHolder)
                } else {
                    UserAction.updateField("unsubscribeTexting", false)
                }
            }
        }
        // The same flow as texting, but for the unsubscribeEmail field and with the email
        // description in the dialog.
        binding.chSwitchSettingsEmailSubscribe.setOnCheckedValueChangedListener { view, value, isUserAction ->
            if(isUserAction) {
                if (value) {
                    val placeHolder = ResUtils.getString("ch.settings.subscribe.email.description")
                    showUnsubscribeAlertDialog(view, "unsubscribeEmail", placeHolder)
                } else {
                    UserAction.updateField("unsubscribeEmail", false)
                }
            }
        }

        // Shows the version with a leading "v", for example "v11.0.1".
        binding.chTextSettingsVersion.text = String.format("v%s", "11.0.1")
    }

    private fun showUnsubscribeAlertDialog(
        view: ChToggleView,
        field: String,
        placeHolder: String
    ) {
        // Back press and outside touches are disabled, so the dialog closes only through one of
        // its two buttons. The toggle and the user field therefore cannot be left out of step by a
        // plain dismissal.
        ChannelDialog(context)
            .setTitle(ResUtils.getString("ch.settings.subscribe.modal"))
            .setDescription(placeHolder)
            .addButton(
                title = ResUtils.getString("ch.common.no"),
                backgroundColor = ColorSpec.Semantic(
                    resId = R.color.ch_bg_black_lighter
                ),
                textColor = ColorSpec.Semantic(
                    resId = R.color.ch_txt_black_darkest
                )
            ) {
                // do nothing && turn back the view value
                view.setChecked(false, false)
            }
            .addButton(
                title = ResUtils.getString("ch.common.yes"),
                backgroundColor = ColorSpec.Semantic(
                    resId = R.color.ch_bgtxt_navy_normal
                ),
                textColor = ColorSpec.Semantic(
                    resId = R.color.ch_bgtxt_absolute_white_normal
                )
            ) {
                // On confirmation the field is sent as true, and the toggle stays checked as the
                // user left it.
                UserAction.updateField(field, true)
            }
            .allowBackpress(false)
            .setCanceledOnTouchOut(false)
            .show()
    }

    override fun onBindLanguageChange(userLanguage: String?, languages: List<Language>) {
        // If userLanguage is null or matches no code in the list, the label text is set to null.
        val language = languages.firstOrNull { it.code == userLanguage }
        binding.chTextSettingsLanguage.text = language?.localizedName
    }

    override fun onUnsubscribeTextingChanged(unsubscribeTexting: Boolean) {
        // Presenter updates use false as the second argument, the same form the dialog's "No"
        // button uses.
        binding.chSwitchSettingsTextingSubscribe.setChecked(unsubscribeTexting, false)
    }

    override fun onUnsubscribeEmailChanged(unsubscribeEmail: Boolean) {
        binding.chSwitchSettingsEmailSubscribe.setChecked(unsubscribeEmail, false)
    }

    override fun onChangedLoadState(loadState: LoadState) {
        binding.chLoadWrapperSettings.setLoadState(loadState)
    }
}
