/*
 * Builds the user-chats tab of the lounge and connects it to a presenter that loads and updates
 * the chat list. The presenter and the list adapter are created together, so the presenter fills
 * the adapter and reports back through the contract callbacks for loading, unread count and
 * read-all progress. When the view is attached, the navigation bar, mark-all-read button, loader,
 * list, divider and new-chat button are wired, and only then is the presenter started. Tapping a
 * chat opens it through the lounge delegate, and a long press asks before leaving the chat through
 * the presenter.
 */
package io.channel.plugin.android.feature.lounge.screens.chats

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.common.chat.ChatContentType
import com.dordavel.channel.plugin.android.databinding.ChPluginActivityChatsBinding
import com.dordavel.channel.plugin.android.enumerate.ButtonType
import com.dordavel.channel.plugin.android.enumerate.LoadState
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog
import com.dordavel.channel.plugin.android.view.handler.InfiniteScrollListener
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.TabScreenView
import io.channel.plugin.android.feature.lounge.screens.chats.adapter.ChatsScreenAdapter
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.model.color.ColorSpec

internal class ChatsScreenView(
    context: Context,
    private val loungeActivityDelegate: LoungeActivityDelegate
) : TabScreenView<ChPluginActivityChatsBinding>(context),
    ChatsScreenContract.View,
    OnChatItemClickListener {

    override val presenter: ChatsScreenContract.Presenter
        get() = presenterInternal

    private val presenterInternal: ChatsScreenContract.Presenter

    private val adapter: ChatsScreenAdapter = ChatsScreenAdapter(
        itemClickListener = this
    )

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the adapter above
     * already exists here and the presenter gets the same instance the list later shows.
     */
    init {
        presenterInternal = ChatsScreenPresenter(
            view = this,
            adapter = adapter
        )
    }

    override fun initBinding(): ChPluginActivityChatsBinding {
        // Passing true attaches the inflated layout directly as a child of this view.
        return ChPluginActivityChatsBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        with(binding.chGnbChats) {
            titleKey = "ch.tab_title.user_chats"
            addButton(GlobalNavigation.Button.EXIT)
            // The delegate handles navigation bar button clicks, including the exit button added
            // above.
            buttonClickListener = loungeActivityDelegate
        }
        with(binding.chButtonReadChats) {
            setOnClickListener { presenter.readAll() }
        }
        with(binding.chLoaderChats) {
            // The loader starts in LOADING and stays there until the presenter calls onIdle or
            // onError.
            this.loadState = LoadState.LOADING
            onErrorRefreshClickListener = {
                presenter.fetchChats()
            }
        }
        with(binding.chRecyclerChats) {
            this.adapter = this@ChatsScreenView.adapter
            // With no item animator, adapter updates are applied without change animations.
            itemAnimator = null
            // Reaching the bottom asks the presenter for the next page, while reaching the top
            // does nothing.
            addOnScrollListener(object : InfiniteScrollListener() {
                override fun scrollAttachedToBottom() {
                    presenter.fetchNextChats()
                }

                override fun scrollAttachedToTop() {}
            })
        }
        // The divider is added only if the drawable resolves; a null result skips the decoration.
        ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.ch_divider_2dp,
            null
        )?.let {
            val dividerItemDecoration = DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
            dividerItemDecoration.setDrawable(it)
            binding.chRecyclerChats.addItemDecoration(dividerItemDecoration)
        }
        with(binding.chButtonChatsStartNewChat) {
            setOnClickListener {
                loungeActivityDelegate.startNewChat(Transition.SLIDE_FROM_RIGHT)
            }
        }
        // Called last so that listeners and the adapter are in place before the presenter starts
        // fetching.
        presenter.init()
    }

    override val isScrollOnTop: Boolean get() {
        // The list is checked only in IDLE, where canScrollVertically(-1) being false means it
        // cannot move up; every other load state counts as on top.
        return when (binding.chLoaderChats.loadState) {
            LoadState.IDLE -> !binding.chRecyclerChats.canScrollVertically(-1)
            else -> true
        }
    }

    override fun onProgress() {
        binding.chLoaderChats.loadState = LoadState.LOADING
    }

    override fun onError() {
        binding.chLoaderChats.loadState = LoadState.ERROR
    }

    override fun onIdle(itemCount: Int) {
        val hasChats = itemCount > 0
        // For example, 3 items give IDLE and 0 items give EMPTY.
        binding.chLoaderChats.loadState = if (hasChats) LoadState.IDLE else LoadState.EMPTY
    }

    override fun onReadingChange(isReading: Boolean) {
        with(binding.chProgressReadChats) {
            visibility = if (isReading) {
                View.VISIBLE
            } else View.GONE
        }
    }

    override fun onUnreadChange(unread: Int) {
        with(binding.chLayoutReadChats) {
            // For example, an unread count of 5 shows the bar and puts "5" into the translated
            // template; 0 or less hides it.
            if (unread > 0) {
                visibility = View.VISIBLE
                binding.chTextReadChats.text = String.format(translate("ch.unread.count", context), unread.toString())
            } else visibility = View.GONE
        }
    }

    override fun setNewChatButtonVisibility(visible: Boolean) {
        with(binding.chLayoutChatsStartNewChat) {
            visibility = if (visible) {
                View.VISIBLE
            } else View.GONE
        }
    }

    override fun scrollToTop() {
        binding.chRecyclerChats.scrollToPosition(0)
    }

    override fun onClick(chatId: String) {
        loungeActivityDelegate.startChat(
            contentType = ChatContentType.USER_CHAT,
            chatId = chatId,
            transition = Transition.SLIDE_FROM_RIGHT
        )
    }

    /**
     * Shows a confirmation dialog where only the leave button calls presenter.leaveChat; cancel
     * and back press are allowed and do not leave.
     */
    override fun onLongClick(chatId: String) {
        ChannelDialog(context)
            .setTitle(translate("ch.chat.menu.leave_chat", context))
            .setDescription(translate("ch.chat.menu.leave_chat.content", context))
            .addButton(ButtonType.CANCEL)
            .addButton(
                title = translate("ch.chat.menu.leave", context),
                backgroundColor = ColorSpec.Semantic(R.color.ch_bgtxt_red_normal),
                textColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_dark),
            ) {
                presenter.leaveChat(chatId)
            }
            .allowBackpress(true)
            .show()
    }
}
