/*
 * The home tab of the lounge: a view that shows state pushed to it by its presenter and passes
 * user taps either to that presenter or to the lounge activity delegate. The presenter is created
 * lazily with this view and a call-permission flag. On each attach the presenter is initialised,
 * click and scroll listeners are set, and the channel cover binding is tied to this view; on
 * detach the Instagram view is cleared. The presenter's callbacks only switch child visibility and
 * hand data to the binding's child views, so the presenter decides what is shown.
 */
package io.channel.plugin.android.feature.lounge.screens.home

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.core.widget.NestedScrollView

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.databinding.ChViewHomeScreenBinding
import com.dordavel.channel.plugin.android.enumerate.ButtonType
import com.dordavel.channel.plugin.android.enumerate.LoadState as LegacyLoadState
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.entity.LoungeMedia
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.util.ClipboardUtils
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog

import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.home.view.loader.HomeScreenErrorView
import io.channel.plugin.android.feature.lounge.screens.home.view.loader.HomeScreenLoadingView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.selector.bindChannel
import io.channel.plugin.android.util.showPermissionDeniedToast
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.IdleState
import io.channel.plugin.android.view.loadingbox.model.LoadState
import io.channel.plugin.android.view.loadingbox.model.LoadingState
import io.channel.plugin.android.view.loadingbox.model.toLegacy

internal class HomeScreenView(
    context: Context,
    private val loungeActivityDelegate: LoungeActivityDelegate
) : TabScreenView<ChViewHomeScreenBinding>(context), HomeScreenContract.View {

    /**
     * The wrapper's progress and error states use home-specific views. The refresh lambda reads
     * `presenter` only when tapped, which is after construction, so the lazy delegate declared
     * below already exists by then.
     */
    init {
        with(binding.chLoadWrapperHomeScreen) {
            setProgressView(HomeScreenLoadingView(context))
            setErrorView(
                HomeScreenErrorView(context).apply {
                    onRefreshClick = {
                        presenter.fetchLoungeData()
                    }
                }
            )
        }
    }

    /**
     * A null page from the delegate becomes an empty string, so callers always get a non-null
     * value.
     */
    override fun getPage(): String {
        return loungeActivityDelegate.page.orEmpty()
    }
    /**
     * The permission flag is read once, when the presenter is first accessed, and is not updated
     * later. The phone-call handler in onContactsChange checks the permission again on every tap.
     */
    override val presenter: HomeScreenPresenter by lazy {
        HomeScreenPresenter(this, Executor.canCall(context))
    }

    /**
     * Passing `true` attaches the inflated layout directly to this view.
     */
    override fun initBinding(): ChViewHomeScreenBinding {
        return ChViewHomeScreenBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * This runs on every attach, so `presenter.init()` and every listener below are called or set
     * again each time the view is re-attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        presenter.init()

        // Lets the Instagram content draw outside the wrapper's bounds.
        binding.chLoadWrapperHomeScreenMediaInstagram.apply {
            clipChildren = false
        }
        with(binding) {
            chButtonHomeScreenClose.setOnClickListener {
                loungeActivityDelegate.onCloseButtonClick()
            }

            chCardHomeScreenMainChatCard.apply {
                onChatClick = {
                    loungeActivityDelegate.startChat(
                        ChatContentType.USER_CHAT,
                        it,
                        Transition.SLIDE_FROM_RIGHT
                    )
                }
                // A long press only opens a confirmation dialog. Only its leave button calls the
                // presenter. Cancel and the back button close the dialog without leaving the chat.
                onChatLongClick = { chatId ->
                    ChannelDialog(context)
                        .setTitle("ch.chat.menu.leave_chat".translate(context))
                        .setDescription("ch.chat.menu.leave_chat.content".translate(context))
                        .addButton(ButtonType.CANCEL)
                        .addButton(
                            "ch.chat.menu.leave".translate(context),
                            ColorSpec.Semantic(R.color.ch_bgtxt_red_normal),
                            ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark)
                        ) {
                            presenter.leaveChat(chatId)
                        }
                        .allowBackpress(true)
                        .show()
                }
            }

            chCardHomeScreenWelcomeChatCard.onNewChatClick = {
                loungeActivityDelegate.startNewChat(Transition.SLIDE_FROM_RIGHT)
            }

            chStackHomeScreenUnreadChats.apply {
                setOnReadAllClickListener {
                    presenter.readAll()
                }
                setOnChatClickListener {
                    loungeActivityDelegate.startChat(
                        ChatContentType.USER_CHAT,
                        it,
                        Transition.SLIDE_FROM_RIGHT
                    )
                }
                setOnSeeAllClickListener {
                    loungeActivityDelegate.switchTab(LoungeScreenType.Chats)
                }
            }

            // Fade the brand cover out as the page scrolls past it
            chScrollHomeScreen.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { scrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
                val brandCoverHeight = ResUtils.getDimen(context, R.dimen.ch_brand_cover_image_height)
                // The alpha falls linearly from 1 at the top of the page to 0.2 at the floor. For
                // a cover 200 units high: scrollY 0 gives 1, scrollY 50 gives 150/200 = 0.75, and
                // scrollY 180 gives 0.1, which is clamped up to 0.2.
                val alpha = (brandCoverHeight - scrollY) / brandCoverHeight
                chViewHomeScreenBrandCoverImage.alpha = alpha.coerceIn(0.2F..1F)
            })
            // The cover is shown only when the channel and its cover URL are both non-null; the
            // cover colour is paired with the URL. In every other case the image is hidden.
            bindChannel { channel ->
                val cover = channel?.coverImageUrl?.let { it to channel.coverImageColor }
                chViewHomeScreenBrandCoverImage.run {
                    if (cover == null) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        val (uri, colorHex) = cover
                        // `Color.parseColor` throws on a string it cannot parse.
                        setBrandCover(uri, ColorSpec.Argb(Color.parseColor(colorHex)))
                    }
                }
            }.bind(this@HomeScreenView)
        }

        // The store's popup message is cleared each time the home screen attaches.
        PopupStore.get().popupMessage.set(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the Instagram view on detach; it is filled again when the next media state
        // arrives.
        binding.chViewHomeScreenInstagram.clear()
    }

    override fun onHomeStateChange(state: LoadState<Unit>) {
        // The wrapper uses the legacy enum, so the new state is converted first.
        binding.chLoadWrapperHomeScreen.setLoadState(state.toLegacy())
    }

    override fun scrollToTop() {
        // Jumps straight to the top, without animation.
        binding.chScrollHomeScreen.scrollTo(0, 0)
    }

    /**
     * Exactly one of the main chat card and the welcome card is visible: the main card when an
     * item is given, the welcome card when it is null. The unread stack is hidden when the list is
     * empty. In that case setItems is not called, so the stack keeps its old items while hidden.
     */
    override fun onChatsChange(mainChatItem: ChatMessageContentItem?, unreadChatItems: List<ChatMessageContentItem>) {
        with(binding) {
            chCardHomeScreenMainChatCard.run {
                if (mainChatItem == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    setItem(mainChatItem)
                }
            }
            chCardHomeScreenWelcomeChatCard.run {
                if (mainChatItem == null) {
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            chStackHomeScreenUnreadChats.run {
                if (unreadChatItems.isNotEmpty()) {
                    visibility = View.VISIBLE
                    setItems(unreadChatItems)
                } else {
                    visibility = View.GONE
                }
            }
        }
    }

    /**
     * Loading shows the section's spinner. Error shows the error view in place of the Instagram
     * content. Idle shows the first Instagram entry, if there is one.
     */
    override fun onLoungeMediaStateChange(state: LoadState<List<LoungeMedia>>) {
        when (state) {
            is LoadingState -> {
                binding.chLoadWrapperHomeScreenMediaInstagram.run {
                    visibility = View.VISIBLE
                    setLoadState(state.toLegacy())
                }
            }
            is ErrorState -> {
                // On error the section stays visible and the dedicated error view replaces the
                // Instagram content, instead of using the wrapper's own error state; the wrapper
                // leaves its progress state so that its content, the error view, shows.
                binding.chLoadWrapperHomeScreenMediaInstagram.visibility = View.VISIBLE
                binding.chLoadWrapperHomeScreenMediaInstagram.setLoadState(LegacyLoadState.IDLE)
                binding.chViewHomeScreenInstagramError.visibility = View.VISIBLE
                binding.chViewHomeScreenInstagram.visibility = View.GONE
            }
            is IdleState -> {
                // `let` without `?.` passes a null through, so the no-Instagram case is handled
                // inside. Media of any other type is ignored, and only the first Instagram entry
                // is used. For example, a list holding no Instagram entry hides the whole section.
                state.value.filterIsInstance<Instagram>().firstOrNull().let { instagram ->
                    binding.chLoadWrapperHomeScreenMediaInstagram.run {
                        if (instagram == null) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                            // Moves the wrapper out of its progress state so that its content
                            // shows.
                            setLoadState(state.toLegacy())
                            binding.chViewHomeScreenInstagram.run {
                                visibility = View.VISIBLE
                                setInstagram(instagram)
                            }
                        }
                    }
                }
                // Runs in both idle cases, so a previous error view never stays visible after a
                // successful load.
                binding.chViewHomeScreenInstagramError.visibility = View.GONE
            }
        }
    }

    override fun onConnectFetch(url: String) {
        // The URL opens in the device's external browser, not inside the lounge.
        Executor.openExternalBrowser(context, url)
    }

    override fun onReadingChange(isReading: Boolean) {
        // The reading flag is passed straight to the unread stack, which owns how it is shown.
        binding.chStackHomeScreenUnreadChats.setIsReading(isReading)
    }

    /**
     * The card is hidden when there are no contacts. Otherwise it gets three handlers: copy link,
     * phone call and app messenger.
     */
    override fun onContactsChange(contacts: List<Contact>) {
        binding.chCardHomeScreenIntegratedMessengers.run {
            if (contacts.isNotEmpty()) {
                visibility = View.VISIBLE
                setContacts(
                    contacts,
                    { detailLink: String? ->
                        if (ClipboardUtils.copyToClipBoard(detailLink)) {
                            // The toast appears only when the clipboard copy reports success.
                            Toast.makeText(context, ResUtils.getString("ch.integrations.copy_link.success"), Toast.LENGTH_SHORT)
                                .show()
                        }
                    },
                    { phoneNumber: String ->
                        if (Executor.canCall(context)) {
                            Executor.openCall(context, phoneNumber)
                        } else {
                            context.showPermissionDeniedToast()
                        }
                    },
                    { appMessengerName: String -> presenter.fetchConnect(appMessengerName) },
                )
            } else {
                visibility = View.GONE
            }
        }
    }
}
