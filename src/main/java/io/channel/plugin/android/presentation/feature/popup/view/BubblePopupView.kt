/*
 * Renders a popup as a bubble with an optional message card and an optional form card, each shown
 * or collapsed depending on the item. setPopupPosition pins the view to the top or bottom of its
 * FrameLayout parent. It moves the vertical margin onto the inner container and swaps the padding
 * and gradient to match. Clicks on the root and on the close button report the chatId that show
 * stored.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushBubbleBinding
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.enumerate.BubblePosition
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.presentation.common.message.view.hasNoPopUpContents

import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction

internal class BubblePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BasePopupView<ChPluginViewPushBubbleBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChPluginViewPushBubbleBinding {
        return ChPluginViewPushBubbleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onShow(item: MessageContentItem) {
        binding.apply {
            // Setup bubble contents card
            chCardBubblePopupContents.apply {
                // The card is collapsed when the item has no popup contents, so a form-only item
                // shows just the form card.
                if (!item.hasNoPopUpContents) {
                    isVisible = true
                    chViewBubblePopup.apply {
                        setItem(item)
                        // A link tap sends a marketing click event carrying that link, then closes
                        // the popup.
                        setOnLinkClickListener { link ->
                            MarketingAction.sendClickEvent(item.marketing, link)
                            UserAction.closePopUp()
                        }
                    }
                } else {
                    isVisible = false
                }
            }

            // Setup bubble form card
            chLayoutBubblePopupForm.apply {
                val form = item.form
                // The form card is visible exactly when the item carries a form; it is set up
                // again on every show.
                if (form == null) {
                    isVisible = false
                } else {
                    isVisible = true
                    chFormBubblePopup.setItem(form, null)
                }
            }
        }
    }

    fun setPopupPosition(bubbleOption: BubbleOption?) {
        // A null option falls back to a default BubbleOption, so the position switch below always
        // has a value.
        val bubbleOptionInternal: BubbleOption = bubbleOption ?: BubbleOption()

        // If this view or the container has null layoutParams, or params of another type, the
        // method returns without changing anything.
        val frameParams = layoutParams as? FrameLayout.LayoutParams ?: return
        val layoutParams = binding.chLayoutBubblePopupContainer.layoutParams as? FrameLayout.LayoutParams ?: return
        // The horizontal margins are read from this view's own params and copied onto the
        // container, so left and right spacing is kept while the vertical offset comes from the
        // option.
        val margin = frameParams.leftMargin
        val marginEnd = frameParams.rightMargin
        val padding = Utils.dpToPx(4f)

        // Example for TOP: with pixelsYMargin 24.0 the container gets margins (left, 24, right, 0)
        // and 4dp of bottom padding. BOTTOM mirrors this, with the margin at the bottom and the
        // padding at the top.
        when (bubbleOptionInternal.position) {
            BubblePosition.TOP -> {
                frameParams.gravity = Gravity.TOP
                layoutParams.setMargins(margin, bubbleOptionInternal.pixelsYMargin.toInt(), marginEnd, 0)
                binding.chLayoutBubblePopupContainer.setPadding(0, 0, 0, padding.toInt())
                binding.chLayoutPopupGradient.background = getThemedDrawable(
                    this,
                    R.drawable.ch_plugin_background_popup_gradient_black_top_bottom
                )
            }
            BubblePosition.BOTTOM -> {
                frameParams.gravity = Gravity.BOTTOM
                layoutParams.setMargins(margin, 0, marginEnd, bubbleOptionInternal.pixelsYMargin.toInt())
                binding.chLayoutBubblePopupContainer.setPadding(0, padding.toInt(), 0, 0)
                binding.chLayoutPopupGradient.background = getThemedDrawable(
                    this,
                    R.drawable.ch_plugin_background_popup_gradient_black_bottom_top
                )
            }
        }

        // Assigning the params back applies the new gravity and margins; changing the objects
        // alone would not trigger a new layout.
        this@BubblePopupView.layoutParams = frameParams
        binding.chLayoutBubblePopupContainer.layoutParams = layoutParams
    }

    /**
     * Nothing to clear, because onShow configures both cards again each time.
     */
    override fun onHide() {
    }

    override fun setOnPopupClickListener(listener: (String) -> Unit) {
        binding.chRootBubblePopup.setOnClickListener {
            // The listener runs only while a chatId is stored, that is, between show and hide.
            chatId?.let { listener(it) }
        }
    }

    override fun setOnPopupCloseButtonClickListener(listener: (String, AlertLevel?) -> Unit) {
        binding.chButtonPopUpClose.setOnClickListener {
            chatId?.let { listener(it, alertLevel) }
        }
    }
}
