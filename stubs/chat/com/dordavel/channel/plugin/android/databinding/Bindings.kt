// Stand-in for the view bindings AGP would generate from the chat SDK's layouts: inflate, then find each id.
@file:Suppress("unused")

package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.view.text_field.ChTextField
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import com.dordavel.channel.plugin.android.view.toggle.ChToggleView
import io.channel.plugin.android.feature.lounge.screens.home.view.BrandCoverView
import io.channel.plugin.android.feature.lounge.screens.home.view.InstagramView
import io.channel.plugin.android.feature.lounge.screens.home.view.MainChatCardView
import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView
import io.channel.plugin.android.feature.lounge.screens.home.view.MessageInputButton
import io.channel.plugin.android.feature.lounge.screens.home.view.WelcomeChatCardView
import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.IntegratedMessengersView
import io.channel.plugin.android.feature.lounge.screens.home.view.stack.UnreadChatsView
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView
import io.channel.plugin.android.feature.lounge.view.LoungeNavigationTab
import io.channel.plugin.android.presentation.common.message.view.BubbleView
import io.channel.plugin.android.view.ChLoadWrapperLayout
import io.channel.plugin.android.view.base.AvatarView
import io.channel.plugin.android.view.base.BlockTextView
import io.channel.plugin.android.view.base.ChCardView
import io.channel.plugin.android.view.base.ChErrorView
import io.channel.plugin.android.view.base.ChImageView
import io.channel.plugin.android.view.button.NewChatButton

abstract class ChBinding(private val rootView: View) : ViewBinding {
    /**
     * getRoot is typed View here, while a generated view binding types it as the class of the
     * layout's root element.
     */
    override fun getRoot(): View = rootView

    /**
     * A missing id fails here with a bare NullPointerException from !!, while a generated view
     * binding throws a NullPointerException whose message names the missing view's resource id.
     */
    protected fun <T : View> find(id: Int): T = rootView.findViewById<T>(id)!!
}

internal fun inflateBinding(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attachToParent: Boolean): View =
    inflater.inflate(layout, parent, false).also { if (attachToParent) parent!!.addView(it) }

internal class ChPluginActivityLoungeBinding private constructor(root: View) : ChBinding(root) {
    val chNavigationTab: LoungeNavigationTab = find(R.id.chNavigationTab)
    val chPagerScreen: ViewPager = find(R.id.chPagerScreen)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChPluginActivityLoungeBinding(inflateBinding(inflater, R.layout.ch_plugin_activity_lounge, parent, attachToParent))
    }
}

internal class ChViewHomeScreenBinding private constructor(root: View) : ChBinding(root) {
    val chButtonHomeScreenClose: View = find(R.id.chButtonHomeScreenClose)
    val chCardHomeScreenIntegratedMessengers: IntegratedMessengersView = find(R.id.chCardHomeScreenIntegratedMessengers)
    val chCardHomeScreenMainChatCard: MainChatCardView = find(R.id.chCardHomeScreenMainChatCard)
    val chCardHomeScreenWelcomeChatCard: WelcomeChatCardView = find(R.id.chCardHomeScreenWelcomeChatCard)
    val chLoadWrapperHomeScreen: ChLoadWrapperLayout = find(R.id.chLoadWrapperHomeScreen)
    val chLoadWrapperHomeScreenMediaInstagram: ChLoadWrapperLayout = find(R.id.chLoadWrapperHomeScreenMediaInstagram)
    val chScrollHomeScreen: NestedScrollView = find(R.id.chScrollHomeScreen)
    val chStackHomeScreenUnreadChats: UnreadChatsView = find(R.id.chStackHomeScreenUnreadChats)
    val chViewHomeScreenBrandCoverImage: BrandCoverView = find(R.id.chViewHomeScreenBrandCoverImage)
    val chViewHomeScreenInstagram: InstagramView = find(R.id.chViewHomeScreenInstagram)
    val chViewHomeScreenInstagramError: View = find(R.id.chViewHomeScreenInstagramError)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChViewHomeScreenBinding(inflateBinding(inflater, R.layout.ch_view_home_screen, parent, attachToParent))
    }
}

class ChViewHomeScreenErrorBinding private constructor(root: View) : ChBinding(root) {
    val chButtonHomeScreenRefresh: View = find(R.id.chButtonHomeScreenRefresh)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChViewHomeScreenErrorBinding(inflateBinding(inflater, R.layout.ch_view_home_screen_error, parent, attachToParent))
    }
}

class ChViewHomeScreenLoadingBinding private constructor(root: View) : ChBinding(root) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChViewHomeScreenLoadingBinding(inflateBinding(inflater, R.layout.ch_view_home_screen_loading, parent, attachToParent))
    }
}

class ChViewMainChatCardBinding private constructor(root: View) : ChBinding(root) {
    val chButtonMessageInputView: MessageInputButton = find(R.id.chButtonMessageInputView)
    val chViewMainChat: BubbleView = find(R.id.chViewMainChat)
    val chViewMainChatManagerWorkingState: ManagerWorkingStateView = find(R.id.chViewMainChatManagerWorkingState)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChViewMainChatCardBinding(inflateBinding(inflater, R.layout.ch_view_main_chat_card, parent, attachToParent))
    }
}

class ChViewManagerWorkingStateBinding private constructor(root: View) : ChBinding(root) {
    val chAvatarManagerWorkingStateFirst: AvatarView = find(R.id.chAvatarManagerWorkingStateFirst)
    val chAvatarManagerWorkingStateSecond: AvatarView = find(R.id.chAvatarManagerWorkingStateSecond)
    val chAvatarManagerWorkingStateThird: AvatarView = find(R.id.chAvatarManagerWorkingStateThird)
    val chBackgroundManagerWorkingStateFirst: View = find(R.id.chBackgroundManagerWorkingStateFirst)
    val chBackgroundManagerWorkingStateSecond: View = find(R.id.chBackgroundManagerWorkingStateSecond)
    val chBackgroundManagerWorkingStateThird: View = find(R.id.chBackgroundManagerWorkingStateThird)
    val chIconInOperationState: ChImageView = find(R.id.chIconInOperationState)
    val chIconOutOfOperationState: ImageView = find(R.id.chIconOutOfOperationState)
    val chLayoutInOperation: View = find(R.id.chLayoutInOperation)
    val chLayoutManagerAvatars: View = find(R.id.chLayoutManagerAvatars)
    val chLayoutOutOfOperation: View = find(R.id.chLayoutOutOfOperation)
    val chTextExpectedResponseDelay: ChTextView = find(R.id.chTextExpectedResponseDelay)
    val chTextOutOfOperationState: TextView = find(R.id.chTextOutOfOperationState)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChViewManagerWorkingStateBinding(inflateBinding(inflater, R.layout.ch_view_manager_working_state, parent, attachToParent))
    }
}

class ChViewMessageInputButtonBinding private constructor(root: View) : ChBinding(root) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChViewMessageInputButtonBinding(inflateBinding(inflater, R.layout.ch_view_message_input_button, parent, attachToParent))
    }
}

class ChViewNewChatButtonBinding private constructor(root: View) : ChBinding(root) {
    val chButtonOutOfOperationButton: View = find(R.id.chButtonOutOfOperationButton)
    val chCardChatStartButton: ChCardView = find(R.id.chCardChatStartButton)
    val chImageNewChatButtonIcon: ChImageView = find(R.id.chImageNewChatButtonIcon)
    val chImageOutOfOperationIcon: ImageView = find(R.id.chImageOutOfOperationIcon)
    val chLayoutChatStartButton: View = find(R.id.chLayoutChatStartButton)
    val chLayoutOutOfOperationButton: ChCardView = find(R.id.chLayoutOutOfOperationButton)
    val chTextNewChatButton: ChTextView = find(R.id.chTextNewChatButton)
    val chTextOutOfOperation: TextView = find(R.id.chTextOutOfOperation)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChViewNewChatButtonBinding(inflateBinding(inflater, R.layout.ch_view_new_chat_button, parent, attachToParent))
    }
}

internal class ChViewWelcomeChatCardBinding private constructor(root: View) : ChBinding(root) {
    val chAvatarWelcomeCard: AvatarView = find(R.id.chAvatarWelcomeCard)
    val chButtonWelcomeCardNewChat: NewChatButton = find(R.id.chButtonWelcomeCardNewChat)
    val chLayoutWelcomeCardMessage: View = find(R.id.chLayoutWelcomeCardMessage)
    val chLayoutWelcomeCardMessageTexts: View = find(R.id.chLayoutWelcomeCardMessageTexts)
    val chTextWelcomeCardMessage: TextView = find(R.id.chTextWelcomeCardMessage)
    val chTextWelcomeCardName: TextView = find(R.id.chTextWelcomeCardName)
    val chViewWelcomeChatManagerWorkingState: ManagerWorkingStateView = find(R.id.chViewWelcomeChatManagerWorkingState)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChViewWelcomeChatCardBinding(inflateBinding(inflater, R.layout.ch_view_welcome_chat_card, parent, attachToParent))
    }
}

class ChPluginLayoutLoadWrapperBinding private constructor(root: View) : ChBinding(root) {
    val chErrorLoadWrapperDefault: ChErrorView = find(R.id.chErrorLoadWrapperDefault)
    val chLayoutLoadWrapperContent: FrameLayout = find(R.id.chLayoutLoadWrapperContent)
    val chLayoutLoadWrapperEmpty: FrameLayout = find(R.id.chLayoutLoadWrapperEmpty)
    val chLayoutLoadWrapperError: FrameLayout = find(R.id.chLayoutLoadWrapperError)
    val chLayoutLoadWrapperProgress: FrameLayout = find(R.id.chLayoutLoadWrapperProgress)
    val chProgressLoadWrapperDefault: View = find(R.id.chProgressLoadWrapperDefault)
    val chRootLoadWrapper: FrameLayout = find(R.id.chRootLoadWrapper)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChPluginLayoutLoadWrapperBinding(inflateBinding(inflater, R.layout.ch_plugin_layout_load_wrapper, parent, attachToParent))
    }
}

class ChPluginViewIntegrationAppButtonBinding private constructor(root: View) : ChBinding(root) {
    val chImageIntegrationAnotherApp: ImageView = find(R.id.chImageIntegrationAnotherApp)
    val chImageIntegrationMessengerApp: ImageView = find(R.id.chImageIntegrationMessengerApp)
    val chTextIntegrationAppName: TextView = find(R.id.chTextIntegrationAppName)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChPluginViewIntegrationAppButtonBinding(inflateBinding(inflater, R.layout.ch_plugin_view_integration_app_button, parent, attachToParent))
    }
}

class ChViewBubbleBinding private constructor(root: View) : ChBinding(root) {
    val chAvatarBubble: AvatarView = find(R.id.chAvatarBubble)
    val chBadgeBubbleAlert: TextView = find(R.id.chBadgeBubbleAlert)
    val chBadgeBubbleUnread: View = find(R.id.chBadgeBubbleUnread)
    val chIconBubbleMediaVideo: View = find(R.id.chIconBubbleMediaVideo)
    val chIconBubbleMediaYoutube: View = find(R.id.chIconBubbleMediaYoutube)
    val chImageBubbleMedia: ImageView = find(R.id.chImageBubbleMedia)
    val chLayoutBubbleBadge: View = find(R.id.chLayoutBubbleBadge)
    val chLayoutBubbleContent: View = find(R.id.chLayoutBubbleContent)
    val chLayoutBubbleLinkButtons: LinearLayout = find(R.id.chLayoutBubbleLinkButtons)
    val chTextBubbleFileName: TextView = find(R.id.chTextBubbleFileName)
    val chTextBubbleName: TextView = find(R.id.chTextBubbleName)
    val chTextBubbleTime: TextView = find(R.id.chTextBubbleTime)
    val chTextBubbleWebPageLink: TextView = find(R.id.chTextBubbleWebPageLink)
    val chViewBubbleMedia: View = find(R.id.chViewBubbleMedia)
    val chViewBubbleMessage: BlockTextView = find(R.id.chViewBubbleMessage)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChViewBubbleBinding(inflateBinding(inflater, R.layout.ch_view_bubble, parent, attachToParent))
    }
}

class ChPluginActivityChatsBinding private constructor(root: View) : ChBinding(root) {
    val chButtonChatsStartNewChat: View = find(R.id.chButtonChatsStartNewChat)
    val chButtonReadChats: View = find(R.id.chButtonReadChats)
    val chGnbChats: GlobalNavigation = find(R.id.chGnbChats)
    val chLayoutChatsStartNewChat: View = find(R.id.chLayoutChatsStartNewChat)
    val chLayoutReadChats: View = find(R.id.chLayoutReadChats)
    val chLoaderChats: ChLoadWrapperLayout = find(R.id.chLoaderChats)
    val chProgressReadChats: View = find(R.id.chProgressReadChats)
    val chRecyclerChats: RecyclerView = find(R.id.chRecyclerChats)
    val chTextReadChats: TextView = find(R.id.chTextReadChats)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChPluginActivityChatsBinding(inflateBinding(inflater, R.layout.ch_plugin_activity_chats, parent, attachToParent))
    }
}

internal class ChViewSettingsScreenBinding private constructor(root: View) : ChBinding(root) {
    val chGnbSettings: GlobalNavigation = find(R.id.chGnbSettings)
    val chLoadWrapperSettings: ChLoadWrapperLayout = find(R.id.chLoadWrapperSettings)
    val chOptionSettingsLanguage: View = find(R.id.chOptionSettingsLanguage)
    val chSwitchSettingsEmailSubscribe: ChToggleView = find(R.id.chSwitchSettingsEmailSubscribe)
    val chSwitchSettingsSoundVibrate: CompoundButton = find(R.id.chSwitchSettingsSoundVibrate)
    val chSwitchSettingsTextingSubscribe: ChToggleView = find(R.id.chSwitchSettingsTextingSubscribe)
    val chSwitchSettingsTranslation: CompoundButton = find(R.id.chSwitchSettingsTranslation)
    val chTextSettingsLanguage: TextView = find(R.id.chTextSettingsLanguage)
    val chTextSettingsVersion: TextView = find(R.id.chTextSettingsVersion)
    val chViewSettingsHeader: SettingsHeaderView = find(R.id.chViewSettingsHeader)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChViewSettingsScreenBinding(inflateBinding(inflater, R.layout.ch_view_settings_screen, parent, attachToParent))
    }
}

class ChViewFollowUpContactItemBinding private constructor(root: View) : ChBinding(root) {
    val chTextFollowUpContactEntryKey: TextView = find(R.id.chTextFollowUpContactEntryKey)
    val chTextFollowUpContactEntryValue: TextView = find(R.id.chTextFollowUpContactEntryValue)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChViewFollowUpContactItemBinding(inflateBinding(inflater, R.layout.ch_view_follow_up_contact_item, parent, attachToParent))
    }
}

class ChPluginViewSearchBinding private constructor(root: View) : ChBinding(root) {
    val chTextFieldViewSearchKeyword: ChTextField = find(R.id.chTextFieldViewSearchKeyword)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChPluginViewSearchBinding(inflateBinding(inflater, R.layout.ch_plugin_view_search, parent, attachToParent))
    }
}
