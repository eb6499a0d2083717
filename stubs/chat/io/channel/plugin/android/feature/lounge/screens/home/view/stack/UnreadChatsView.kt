// Stand-in for the bundled chat SDK's unread chats section: a header with read-all, the chats as a
// card stack (a first tap spreads it, a tap on a spread card opens its chat) and see-all.
package io.channel.plugin.android.feature.lounge.screens.home.view.stack

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.view.BubbleView

internal class UnreadChatsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private fun label(text: Int) = TextView(context).apply { setText(text); setPadding(16, 16, 16, 16) }

    private val readAll = label(R.string.ch_label_read_all)
    private val seeAll = label(R.string.ch_label_see_all).apply { gravity = Gravity.CENTER }
    private val progress = ProgressBar(context).apply { visibility = GONE }
    private val stack = LayoutInflater.from(context).inflate(R.layout.ch_view_unread_chats_stack, this, false) as CardStackView
    private var onChatClick: (String) -> Unit = {}

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(label(R.string.ch_label_unread_chats), LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(progress, LayoutParams(48, 48))
            addView(readAll)
        })
        addView(stack)
        addView(seeAll)
    }

    fun setOnReadAllClickListener(listener: () -> Unit) = readAll.setOnClickListener { listener() }

    fun setOnSeeAllClickListener(listener: () -> Unit) = seeAll.setOnClickListener { listener() }

    fun setOnChatClickListener(listener: (String) -> Unit) {
        onChatClick = listener
    }

    fun setIsReading(isReading: Boolean) {
        progress.visibility = if (isReading) VISIBLE else GONE
        readAll.isEnabled = !isReading
    }

    fun setItems(items: List<ChatMessageContentItem>) {
        stack.setViews(items.map { item ->
            BubbleView(context).apply {
                setItem(item)
                setOnClickListener { if (stack.expanded || items.size == 1) onChatClick(item.chatId) else stack.expand(true) }
            }
        })
    }
}

/** Where CardStackView puts one card. */
internal class CardStackViewLayoutInfo(var top: Int, var left: Int, var width: Int, var height: Int) {
    fun update(top: Int, left: Int, width: Int, height: Int) {
        this.top = top
        this.left = left
        this.width = width
        this.height = height
    }
}

/** Measures at the given width (and height, if any) and returns the measured height. */
internal fun View.measureInMatchParent(width: Int, height: Int? = null): Int {
    measure(
        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        height?.let { View.MeasureSpec.makeMeasureSpec(it, View.MeasureSpec.EXACTLY) } ?: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
    )
    return measuredHeight
}
