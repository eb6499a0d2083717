/*
 * Shows a message item as a full-screen popup. onShow fills the content view, picks a close button
 * style, wires content click handling for the item's marketing and sends a marketing view event.
 * onHide resets the content view. The popup click listener is kept in a field so that content
 * handlers created on each show can call whatever listener is current.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushFullScreenBinding
import com.dordavel.channel.plugin.android.model.rest.Marketing

import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.FullScreenPopupContentView
import io.channel.plugin.android.view.button.CancelButton

internal class FullScreenPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasePopupView<ChPluginViewPushFullScreenBinding>(context, attrs, defStyleAttr) {

    /**
     * Defaults to a no-op, so clicks are ignored until a listener is set. A listener set later
     * still takes effect, because the handlers read this field at click time.
     */
    private var onPopupClickListener: (String) -> Unit = {}

    override fun initBinding(): ChPluginViewPushFullScreenBinding {
        return ChPluginViewPushFullScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onShow(item: MessageContentItem) {
        binding.chPopupFullScreenPopupContent.setItem(item)
        binding.chImageFullScreenPopupClose.setType(getCloseButtonColor(item))
        // Handlers are registered again on each show so that they capture the current item's
        // marketing.
        setupClickListeners(item.marketing)
        MarketingAction.sendViewEvent(item.marketing)
    }

    override fun onHide() {
        binding.chPopupFullScreenPopupContent.reset()
    }

    // Dark close button over image or link-preview content, light otherwise
    private fun getCloseButtonColor(item: MessageContentItem): CancelButton.Type {
        // Null files count as none. For example, files containing one previewable entry select the
        // Dark button.
        val hasPreviewableFiles = item.files?.any { it.isPreviewable() } ?: false
        val hasOgUrl = item.webPage?.previewUrl != null
        return if (hasPreviewableFiles || hasOgUrl) CancelButton.Type.Dark else CancelButton.Type.Light
    }

    private fun setupClickListeners(marketing: Marketing?) {
        binding.chPopupFullScreenPopupContent.apply {
            setOnClickListener {
                chatId?.let { onPopupClickListener(it) }
            }

            setOnContentItemClickListener { contentItem ->
                when (contentItem) {
                    FullScreenPopupContentView.ContentItem.Media -> {
                        chatId?.let { onPopupClickListener(it) }
                    }
                    FullScreenPopupContentView.ContentItem.Volume -> {
                        MarketingAction.sendClickEvent(marketing, null)
                    }
                    is FullScreenPopupContentView.ContentItem.Link -> {
                        MarketingAction.sendClickEvent(marketing, contentItem.link)
                        UserAction.closePopUp()
                    }
                }
            }
        }
    }

    override fun setOnPopupClickListener(listener: (String) -> Unit) {
        this.onPopupClickListener = listener
    }

    override fun setOnPopupCloseButtonClickListener(listener: (String, AlertLevel?) -> Unit) {
        binding.chButtonPopupClose.setOnClickListener {
            // Passes the alertLevel stored at show time; nothing happens after hide because chatId
            // is null.
            chatId?.let { listener(it, alertLevel) }
        }
    }
}
