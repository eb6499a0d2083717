/*
 * Shows one chat preview card on the lounge home screen, with a manager working-state line under
 * it. setItem stores the chat id and passes the item to the inner chat view. Both click listeners
 * and the long-click listener read that stored id. Once attached to a window, the view subscribes
 * to operation state and rebuilds the working-state view on each update.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewMainChatCardBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.selector.bindOperationState

class MainChatCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewMainChatCardBinding>(context, attrs, defStyleAttr) {

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    /**
     * Stays null until setItem runs, and the listeners skip their callbacks while it is null.
     */
    private var chatId: String? = null

    var onChatClick: (String) -> Unit = {}
    var onChatLongClick: (String) -> Unit = {}

    init {
        binding.chViewMainChat.setOnClickListener {
            chatId?.let(onChatClick)
        }

        binding.chViewMainChat.setOnLongClickListener {
            chatId?.let(onChatLongClick)
            // Returning true marks the long press as consumed.
            true
        }

        binding.chButtonMessageInputView.setOnClickListener {
            chatId?.let(onChatClick)
        }
    }

    override fun initBinding() = ChViewMainChatCardBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // In edit mode the operation-state subscription is skipped.
        if (isInEditMode) return

        // The operator list is always empty here, so while the channel is in operation
        // State.create picks IconType.
        bindOperationState { isInOperation, expectedResponseDelay, awayOption, _, nextOperatingAt, _ ->
            binding.chViewMainChatManagerWorkingState.setState(
                state = ManagerWorkingStateView.State.create(
                    inOperation = isInOperation,
                    expectedResponseDelay = expectedResponseDelay,
                    awayOption = awayOption,
                    nextOperatingAt = nextOperatingAt,
                    operators = emptyList()
                )
            )
        }.bind(this)
    }

    fun setItem(item: ChatMessageContentItem) {
        chatId = item.chatId
        binding.chViewMainChat.setItem(item)
    }
}
