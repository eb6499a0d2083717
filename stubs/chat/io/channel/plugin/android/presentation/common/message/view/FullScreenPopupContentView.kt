// Stand-in for the bundled chat SDK's full-screen popup content: the sender, the message's media, text
// and link buttons; a tap on the media or a button is reported as a content item.
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.rest.Form
import com.dordavel.channel.plugin.android.util.Executor
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem
import io.channel.plugin.android.view.base.AvatarView
import io.channel.plugin.android.view.base.BlockTextView

/** Nothing a popup card would show: no text, files, web page or buttons (a form alone, say). */
val MessageContentItem.hasNoPopUpContents: Boolean
    get() = blocks.isNullOrEmpty() && files.isNullOrEmpty() && webPage == null && buttons.isNullOrEmpty()

internal class FullScreenPopupContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    sealed class ContentItem {
        object Media : ContentItem()
        object Volume : ContentItem()
        data class Link(val link: String) : ContentItem()
    }

    private val avatar = AvatarView(context)
    private val name = TextView(context).apply { setPadding(24, 0, 0, 0); textSize = 16f }
    private val media = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val text = BlockTextView(context).apply { textSize = 18f; setPadding(0, 32, 0, 32) }
    private val buttons = LinearLayout(context).apply { orientation = VERTICAL }
    private var onContentItemClick: (ContentItem) -> Unit = {}

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setPadding(48, 48, 48, 48)
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(avatar, LayoutParams(96, 96))
            addView(name)
        })
        addView(media, LayoutParams(LayoutParams.MATCH_PARENT, 480))
        addView(text)
        addView(buttons)
        media.setOnClickListener { onContentItemClick(ContentItem.Media) }
    }

    fun setOnContentItemClickListener(listener: (ContentItem) -> Unit) {
        onContentItemClick = listener
    }

    fun setItem(item: MessageContentItem) {
        avatar.set(item)
        name.text = item.name
        val mediaUrl = item.webPage?.previewUrl ?: item.files?.firstOrNull { it.isPreviewable }?.getThumbnailURL(null)
        media.visibility = if (mediaUrl == null) GONE else VISIBLE
        mediaUrl?.let { GlideManager.with(context).load(it).into(media) }
        text.setBlocks(item.blocks.orEmpty())
        buttons.removeAllViews()
        item.buttons.orEmpty().forEach { button ->
            buttons.addView(PopupLinkButtonView(context).apply {
                text = button.title
                setPopupButtonColor(LinkButtonColor.fromString(button.colorVariant))
                setOnClickListener {
                    button.url?.let { url ->
                        Executor.handleLinkButtonAction(context, url)
                        onContentItemClick(ContentItem.Link(url))
                    }
                }
            })
        }
    }

    /** Lets go of the shown message's media. */
    fun reset() {
        GlideManager.with(context).clear(media)
        media.setImageDrawable(null)
    }
}

/** A message's form: its questions. */
internal class FormView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun setItem(form: Form, onSubmit: ((Form) -> Unit)?) {
        removeAllViews()
        form.questions.forEach { question -> addView(TextView(context).apply { text = question; setPadding(0, 8, 0, 8) }) }
    }
}
