// Stand-in for the view bindings AGP would generate from the chat SDK's popup and chat header layouts
// (the rest are in Bindings.kt): inflate, then find each id.
@file:Suppress("unused")

package com.dordavel.channel.plugin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.presentation.common.message.view.BubbleView
import io.channel.plugin.android.presentation.common.message.view.FormView
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView
import io.channel.plugin.android.view.base.AvatarView
import io.channel.plugin.android.view.base.ChCardView
import io.channel.plugin.android.view.base.ChImageView
import io.channel.plugin.android.view.button.CancelButton

/**
 * Unlike the classes that view binding generates, which are public and also offer a static
 * bind(View) and a one-argument inflate(LayoutInflater), each class here has only the
 * three-argument inflate, and this class and the full-screen one are internal.
 */
internal class ChPluginViewPushBubbleBinding private constructor(root: View) : ChBinding(root) {
    val chButtonPopUpClose: View = find(R.id.chButtonPopUpClose)
    val chCardBubblePopupContents: ChCardView = find(R.id.chCardBubblePopupContents)
    val chFormBubblePopup: FormView = find(R.id.chFormBubblePopup)
    val chLayoutBubblePopupContainer: LinearLayout = find(R.id.chLayoutBubblePopupContainer)
    val chLayoutBubblePopupForm: ChCardView = find(R.id.chLayoutBubblePopupForm)
    val chLayoutPopupGradient: View = find(R.id.chLayoutPopupGradient)
    val chRootBubblePopup: FrameLayout = find(R.id.chRootBubblePopup)
    val chViewBubblePopup: BubbleView = find(R.id.chViewBubblePopup)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChPluginViewPushBubbleBinding(inflateBinding(inflater, R.layout.ch_plugin_view_push_bubble, parent, attachToParent))
    }
}

internal class ChPluginViewPushFullScreenBinding private constructor(root: View) : ChBinding(root) {
    val chButtonPopupClose: View = find(R.id.chButtonPopupClose)
    val chImageFullScreenPopupClose: CancelButton = find(R.id.chImageFullScreenPopupClose)
    val chPopupFullScreenPopupContent: FullScreenPopupContentView = find(R.id.chPopupFullScreenPopupContent)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChPluginViewPushFullScreenBinding(inflateBinding(inflater, R.layout.ch_plugin_view_push_full_screen, parent, attachToParent))
    }
}

class ChViewChatTitleBinding private constructor(root: View) : ChBinding(root) {
    val chAvatarChatTitleBottomAvatar: AvatarView = find(R.id.chAvatarChatTitleBottomAvatar)
    val chAvatarChatTitleSingleAvatar: AvatarView = find(R.id.chAvatarChatTitleSingleAvatar)
    val chAvatarChatTitleTopAvatar: AvatarView = find(R.id.chAvatarChatTitleTopAvatar)
    val chLayoutChatTitleAvatar: View = find(R.id.chLayoutChatTitleAvatar)
    val chLayoutChatTitleDoubleAvatar: View = find(R.id.chLayoutChatTitleDoubleAvatar)
    val chLayoutChatTitleSingleAvatar: View = find(R.id.chLayoutChatTitleSingleAvatar)
    val chTextChatTitleOperationTime: ChTextView = find(R.id.chTextChatTitleOperationTime)
    val chTextChatTitleTitle: ChTextView = find(R.id.chTextChatTitleTitle)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChViewChatTitleBinding(inflateBinding(inflater, R.layout.ch_view_chat_title, parent, attachToParent))
    }
}

class ChViewExpandableTextBannerBinding private constructor(root: View) : ChBinding(root) {
    val chButtonExpandableTextBanner: ChTextView = find(R.id.chButtonExpandableTextBanner)
    val chTextExpandableTextBanner: ChTextView = find(R.id.chTextExpandableTextBanner)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChViewExpandableTextBannerBinding(inflateBinding(inflater, R.layout.ch_view_expandable_text_banner, parent, attachToParent))
    }
}

class ChComponentOperationTimeBinding private constructor(root: View) : ChBinding(root) {
    val chButtonOperationBackground: ChCardView = find(R.id.chButtonOperationBackground)
    val chImageOperationState: ChImageView = find(R.id.chImageOperationState)
    val chImageRightArrow: ChImageView = find(R.id.chImageRightArrow)
    val chTextOperationState: ChTextView = find(R.id.chTextOperationState)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ChComponentOperationTimeBinding(inflateBinding(inflater, R.layout.ch_component_operation_time, parent, attachToParent))
    }
}
