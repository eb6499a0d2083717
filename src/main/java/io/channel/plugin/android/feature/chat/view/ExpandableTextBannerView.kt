/*
 * Shows a description capped at two lines, with a button that expands it to full length and folds
 * it back. setDescription and the button's click handler both end in resolveTheme, which rebuilds
 * the text, button label and maxLines from isExpanded and description. Whether the button is
 * visible is decided in a posted runnable, after the text view has been laid out under the new
 * maxLines.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewExpandableTextBannerBinding
import com.dordavel.channel.plugin.android.view.textview.ChTextView
import io.channel.plugin.android.base.view.BaseView

internal class ExpandableTextBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewExpandableTextBannerBinding>(context, attrs, defStyleAttr) {

    /**
     * Starts folded and is flipped only by the button's click listener.
     */
    private var isExpanded: Boolean = false

    private var description: String = ""

    override fun initBinding()= ChViewExpandableTextBannerBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        binding.chButtonExpandableTextBanner.setOnClickListener {
            if (isExpanded) {
                fold()
            } else {
                expand()
            }
        }
    }

    fun setDescription(description: String) {
        this.description = description
        resolveTheme()
    }

    private fun expand() {
        isExpanded = true
        resolveTheme()
    }

    private fun fold() {
        isExpanded = false
        resolveTheme()
    }

    /**
     * Reapplies the whole state on every call, so setDescription can be called before or after
     * toggling without leaving the label and line limit out of step.
     */
    private fun resolveTheme() {
        binding.chTextExpandableTextBanner.text = description
        if (isExpanded) {
            binding.chButtonExpandableTextBanner.setTextKey("ch.messenger.fold")
            binding.chTextExpandableTextBanner.maxLines = Int.MAX_VALUE
            // Deferred until layout so lineCount reflects the full text: with five lines the fold
            // button stays shown, with two lines it is hidden.
            binding.chTextExpandableTextBanner.post {
                binding.chButtonExpandableTextBanner.apply {
                    if (binding.chTextExpandableTextBanner.lineCount > 2){
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        } else {
            binding.chButtonExpandableTextBanner.setTextKey("ch.chat_list_card.button.more")
            binding.chTextExpandableTextBanner.maxLines = 2
            binding.chTextExpandableTextBanner.post {
                binding.chButtonExpandableTextBanner.apply {
                    // In folded mode the button appears only when the text actually overflows its
                    // two lines.
                    if (isEllipsized(binding.chTextExpandableTextBanner)) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun isEllipsized(textView: ChTextView): Boolean {
        // Before the first layout there is no Layout, so this reports false and the button stays
        // hidden.
        val layout: Layout = textView.layout ?: return false
        val lines: Int = textView.lineCount
        // Checks the last line the layout reports; a count above zero means characters were cut
        // from the visible text.
        return layout.getEllipsisCount(lines - 1) > 0
    }
}
