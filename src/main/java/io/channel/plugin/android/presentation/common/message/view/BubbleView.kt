/*
 * Renders one message item as a chat bubble, deciding which parts of the inflated layout to show:
 * avatar, name and time, a media thumbnail, text blocks or a web page link, link buttons, a file
 * summary and a badge. setItem is the only entry point; it hands slices of the same item to
 * private setters that each switch their own views on or off. Each setter sets visibility in every
 * branch, so rebinding a view with a different item leaves nothing stale. Taps on links go first
 * to Executor and then to the optional listener set through setOnLinkClickListener.
 */
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isVisible

import com.dordavel.channel.plugin.android.databinding.ChViewBubbleBinding
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Button
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.BaseMessageContentItem
import io.channel.plugin.android.util.fileComparator
import io.channel.plugin.android.util.TimeUtils

class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewBubbleBinding>(context, attrs, defStyleAttr) {

    /**
     * Called with the URL after the link action has already run; when null, taps still open links
     * but nothing else is told.
     */
    private var onLinkClickListener: ((String) -> Unit)? = null

    override fun initBinding(): ChViewBubbleBinding {
        // Inflates with attachToParent true, so the bubble layout becomes this view's child.
        return ChViewBubbleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override val bindingLifecycle = BindingLifecycle.VIEW

    fun setItem(item: BaseMessageContentItem) {
        // Cleared before setLinkButtons adds views, so binding another item to the same view does
        // not stack the previous item's buttons.
        binding.chLayoutBubbleLinkButtons.removeAllViews()
        binding.chLayoutBubbleContent.apply {
            // The content container stays visible if any one of blocks, files or web page is
            // present; a message with only buttons hides it.
            if (item.blocks.isNullOrEmpty().not()
                || item.files.isNullOrEmpty().not()
                || item.webPage != null
            ) {
                isVisible = true
            } else {
                isVisible = false
            }
        }

        // The item is passed as the profile, so the avatar and name come from the message item
        // itself.
        setProfile(item, item.timestamp, item.files, item.webPage, item.buttons, item.blocks)
        setPreviewables(item.files, item.webPage)
        setBubbleText(item.blocks, item.webPage)
        setLinkButtons(item.buttons)
        setFileRow(item.files, item.blocks)
        setBadge(item.badgeItem)
    }

    fun setOnLinkClickListener(listener: (String) -> Unit) {
        onLinkClickListener = listener
    }

    private fun setProfile(
        profile: ProfileEntity,
        timestamp: Long?,
        files: List<File>?,
        webPage: WebPage?,
        linkButtons: List<Button>?,
        blocks: List<Block>?
    ) {
        // The avatar is hidden whenever a preview or a buttons-only message is shown. A web page
        // counts as a preview only with a non-empty previewUrl, as in setPreviewables.
        val hasPreview =
            files?.any(File::isPreviewable) == true || !webPage?.previewUrl.isNullOrEmpty()
        // A buttons-only message needs non-empty buttons and neither blocks nor files; a web page
        // does not affect this check.
        val hasLinkButtons =
            !linkButtons.isNullOrEmpty() && blocks.isNullOrEmpty() && files.isNullOrEmpty()

        binding.chAvatarBubble.apply {
            if (hasPreview || hasLinkButtons) {
                isVisible = false
            } else {
                isVisible = true
                set(profile)
            }
        }

        // A null name falls back to the localized unknown label, but an empty name is shown as is.
        binding.chTextBubbleName.text = profile.name ?: ResUtils.getUnknown(context)
        binding.chTextBubbleTime.text = TimeUtils.formatRelativeDatetime(
            context,
            timestamp,
            SettingsStore.get().language.get()
        )
    }

    private fun setPreviewables(files: List<File>?, webPage: WebPage?) {
        // Only previewable files count, sorted with fileComparator so the first one after sorting
        // is the one shown.
        val previewables = files
            ?.filter(File::isPreviewable)
            ?.sortedWith(fileComparator) ?: emptyList()
        // A web page preview takes priority over file previews
        val entity: Any? =
            if (webPage != null && !webPage.previewUrl.isNullOrEmpty()) webPage
            else previewables.firstOrNull()

        (binding.chImageBubbleMedia.layoutParams as? FrameLayout.LayoutParams)?.let { params ->
            val size = Point(params.width, params.height)
            // With no web page preview and no previewable file, entity is null, the URL is null
            // and the media frame is hidden below. The thumbnail is requested at the image view's
            // layout width and height.
            val thumbnailUrl = when (entity) {
                is File -> entity.getThumbnailURL(size)
                is WebPage -> entity.previewUrl
                else -> null
            }

            val isVideo = (entity as? File)?.isVideo() == true
            // Matches the publisher string exactly, so the YouTube icon appears only for web page
            // previews.
            val isYoutubeThumbnail = (entity as? WebPage)?.publisher == "YouTube"

            binding.chIconBubbleMediaVideo.isVisible = isVideo
            binding.chIconBubbleMediaYoutube.isVisible = isYoutubeThumbnail
            binding.chViewBubbleMedia.apply {
                if (thumbnailUrl == null) {
                    isVisible = false
                } else {
                    isVisible = true
                    GlideManager.with(context).load(thumbnailUrl).into(binding.chImageBubbleMedia)
                }
            }
        }
    }

    private fun setBubbleText(blocks: List<Block>?, webPage: WebPage?) {
        if (blocks.isNullOrEmpty()) {
            if (webPage != null) {
                binding.chViewBubbleMessage.isVisible = false

                binding.chTextBubbleWebPageLink.let { text ->
                    text.isVisible = true
                    // Shows the title, falling back through orElse to the URL; orEmpty keeps the
                    // text non-null when both are missing.
                    text.text = webPage.title.orElse(webPage.url).orEmpty()
                    text.setOnClickListener {
                        // A web page with a null URL gets a link that does nothing when tapped.
                        webPage.url?.let { url ->
                            Executor.executeLinkAction(context, url, LinkType.URL)
                            onLinkClickListener?.invoke(url)
                        }
                    }
                }
            } else {
                // Text is cleared as well as hidden so content from a previously bound item cannot
                // reappear.
                binding.chViewBubbleMessage.isVisible = false
                binding.chViewBubbleMessage.text = ""
                binding.chTextBubbleWebPageLink.isVisible = false
                binding.chTextBubbleWebPageLink.text = ""
            }
        } else {
            // When blocks exist, the web page link is hidden even if a web page is present; that
            // page can still appear as the thumbnail through setPreviewables.
            binding.chViewBubbleMessage.isVisible = true
            binding.chTextBubbleWebPageLink.isVisible = false
            binding.chViewBubbleMessage.setBlocks(blocks)
        }
    }

    private fun setLinkButtons(linkButtons: List<Button>?) {
        binding.chLayoutBubbleLinkButtons.apply {
            isVisible = linkButtons.isNullOrEmpty().not()
        }

        linkButtons?.forEach { button ->
            val view = PopupLinkButtonView(context)
            view.text = button.title
            // Each button takes its color from its own colorVariant string.
            view.setPopupButtonColor(LinkButtonColor.fromString(button.colorVariant))
            view.setOnClickListener {
                button.url?.let {
                    // Buttons go through handleLinkButtonAction, while the web page link uses
                    // executeLinkAction with LinkType.URL; a button without a URL ignores taps.
                    Executor.handleLinkButtonAction(view.context, it)
                    onLinkClickListener?.invoke(it)
                }
            }
            binding.chLayoutBubbleLinkButtons.addView(
                view,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                )
            )
        }
    }

    private fun setFileRow(files: List<File>?, blocks: List<Block>?) {
        binding.chTextBubbleFileName.apply {
            // The file summary appears only for files sent without text blocks, because otherwise
            // the blocks carry the message.
            if (files.isNullOrEmpty() || blocks.isNullOrEmpty().not()) {
                isVisible = false
            } else {
                isVisible = true

                val fileList = files?.sortedWith(fileComparator) ?: listOf()
                val videoFileList = fileList.filter(File::isVideo)
                val imageFileList = fileList.filter(File::isImage)
                // Lists are compared by equality, so a branch matches only when filtering removed
                // nothing, meaning every file is a video (checked first) or every file is an
                // image. For example, two images and one PDF give an image list of size 2 that is
                // not equal to the full list of 3, so the else branch formats "files" with 3.
                val text = when (fileList) {
                    videoFileList -> {
                        // One file uses the singular key; otherwise the plural key is formatted
                        // with the count, so two videos format the videos string with 2.
                        if (videoFileList.size == 1) {
                            ResUtils.getString("ch.popup.alt_text.video")
                        } else {
                            String.format(
                                ResUtils.getString("ch.popup.alt_text.videos"),
                                videoFileList.size
                            )
                        }
                    }
                    imageFileList -> {
                        if (imageFileList.size == 1) {
                            ResUtils.getString("ch.popup.alt_text.image")
                        } else {
                            String.format(
                                ResUtils.getString("ch.popup.alt_text.images"),
                                imageFileList.size
                            )
                        }
                    }
                    else -> {
                        if (fileList.size == 1) {
                            ResUtils.getString("ch.popup.alt_text.file")
                        } else {
                            String.format(
                                ResUtils.getString("ch.popup.alt_text.files"),
                                fileList.size
                            )
                        }
                    }
                }

                binding.chTextBubbleFileName.text = text
            }
        }
    }

    private fun setBadge(badgeItem: BadgeItem?) {
        // The badge container's visibility follows only whether a badge exists; the branches below
        // pick which of the two badges shows.
        binding.chLayoutBubbleBadge.isVisible = badgeItem != null
        when (badgeItem) {
            is BadgeItem.Alert -> {
                binding.chBadgeBubbleUnread.isVisible = false
                binding.chBadgeBubbleAlert.isVisible = true
                // Only the alert badge carries a count; the unread badge is shown without text.
                binding.chBadgeBubbleAlert.text = Utils.getCount(badgeItem.alert, true)
            }
            is BadgeItem.Unread -> {
                binding.chBadgeBubbleUnread.isVisible = true
                binding.chBadgeBubbleAlert.isVisible = false
            }
            null -> {
                binding.chBadgeBubbleUnread.isVisible = false
                binding.chBadgeBubbleAlert.isVisible = false
            }
        }
    }
}
