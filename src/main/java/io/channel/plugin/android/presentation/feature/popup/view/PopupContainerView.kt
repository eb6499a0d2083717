/*
 * Hosts one bubble popup and one full-screen popup inside a frame layout and switches between
 * them. initiatePopupViews must run first, because showPopup and hidePopup act only on views it
 * has created. showPopup may ring an alarm, then shows one popup type and hides the other. Both
 * close buttons lead to closePopup, which clears the stored popup message, records the close,
 * marks the chat read unless its level is Alert, and hides both views.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.util.AlarmCenter
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.model.etc.PopupMessage
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.view.base.ChFrameLayout

internal class PopupContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChFrameLayout(context, attrs, defStyleAttr) {

    private var bubblePopupView: BubblePopupView? = null
    private var fullScreenPopupView: FullScreenPopupView? = null

    /**
     * Hides and removes any earlier children before building new ones, so repeated calls leave one
     * bubble view and one full-screen view.
     */
    fun initiatePopupViews(listener: OnPopupClickListener) {
        hidePopup()
        removeAllViews()

        (
            BubblePopupView(context).apply {
                setOnPopupClickListener { listener.onPopupClick(it) }
                setOnPopupCloseButtonClickListener { chatId, alertLevel -> closePopup(chatId, alertLevel) }
                // The bubble fills the width but takes only its content height, while the
                // full-screen view below is added without explicit layout params.
                this@PopupContainerView.addView(
                    this,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                bubblePopupView = this
            }
            )

        (
            FullScreenPopupView(context).apply {
                setOnPopupClickListener { listener.onPopupClick(it) }
                setOnPopupCloseButtonClickListener { chatId, alertLevel -> closePopup(chatId, alertLevel) }
                this@PopupContainerView.addView(this)
                fullScreenPopupView = this
            }
            )
    }

    fun showPopup(popupMessage: PopupMessage, type: Type) {
        // The alarm rings only when both the stored preference and the message ask for it; 3000 is
        // passed straight to AlarmCenter.
        if (PrefSupervisor.isEnabledPopupAlarm(context) && popupMessage.shouldRingAlarm) {
            AlarmCenter.alarm(context, 3000)
        }

        when (type) {
            is Type.Bubble -> {
                showBubblePopup(popupMessage.item, type.bubbleOption)
            }
            Type.Full -> {
                showFullScreenPopup(popupMessage.item)
            }
        }
    }

    private fun showBubblePopup(item: MessageContentItem, option: BubbleOption) {
        // The full-screen view is hidden first so that only one popup type is visible at a time.
        fullScreenPopupView?.hide()
        bubblePopupView?.let {
            it.show(item)
            // Position is applied after show, using the option carried by Type.Bubble.
            it.setPopupPosition(option)
        }
    }

    private fun showFullScreenPopup(item: MessageContentItem) {
        bubblePopupView?.hide()
        fullScreenPopupView?.show(item)
    }

    private fun closePopup(chatId: String, alertLevel: AlertLevel?) {
        // Clearing the stored message before hiding keeps the store from still holding a popup the
        // user has dismissed.
        PopupStore.get().popupMessage.set(null)

        UserAction.closePopUp()

        // A null level or any level other than Alert sends a read request for the chat; Alert
        // chats stay unread after closing.
        if (alertLevel != AlertLevel.Alert) {
            Api.read(chatId)
                .call()
        }

        hidePopup()
    }

    /**
     * A view that was never created is skipped, so nothing happens before initiatePopupViews.
     */
    fun hidePopup() {
        bubblePopupView?.hide()
        fullScreenPopupView?.hide()
    }

    /**
     * Full carries no data, while Bubble carries its placement, so showPopup matches Bubble with
     * is.
     */
    sealed class Type {
        object Full : Type()
        data class Bubble(val bubbleOption: BubbleOption) : Type()
    }
}
