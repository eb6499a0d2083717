/*
 * Shows the welcome card on the lounge home screen, with the manager's avatar, name and welcome
 * message plus a new-chat button. Once attached to a window, it binds two selectors to this view:
 * one sends the welcome message and manager, the other the operation state, and each value redraws
 * its part of the card. Clicks on the message area and on the button both go to the single
 * onNewChatClick callback that the host assigns.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.databinding.ChViewWelcomeChatCardBinding
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.selector.bindOperationState
import io.channel.plugin.android.selector.bindWelcomeMessage
import io.channel.plugin.android.view.button.NewChatButton

internal class WelcomeChatCardView
@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView<ChViewWelcomeChatCardBinding>(context, attrs, defStyleAttr) {
    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    // Stays null until the host assigns it, and until then taps on the card do nothing; both click
    // listeners read it at click time, so assigning it after init still takes effect.
    var onNewChatClick: (() -> Unit)? = null

    init {
        binding.chLayoutWelcomeCardMessage.setOnClickListener {
            onNewChatClick?.invoke()
        }
        binding.chButtonWelcomeCardNewChat.setOnClickListener {
            onNewChatClick?.invoke()
        }
    }

    override fun initBinding() =
        ChViewWelcomeChatCardBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The selectors are bound only at runtime; in the layout editor preview the card keeps its
        // static layout.
        if (!isInEditMode) {
            bindWelcomeMessage { message, manager ->
                binding.chAvatarWelcomeCard.set(manager)
                // If no manager is present, the name falls back to the localized unknown label
                // from ResUtils.
                binding.chTextWelcomeCardName.text = manager?.name ?: ResUtils.getUnknown(context)
                binding.chTextWelcomeCardMessage.text = message
            }.bind(this)

            // The message texts are shown at full opacity while working and dimmed to 0.4 alpha
            // otherwise.
            bindOperationState { isInOperation, expectedResponseDelay, _, isWorking, nextOperatingAt, operators ->
                binding.chLayoutWelcomeCardMessageTexts.alpha = ifTrue(isWorking, 1F, 0.4F)

                binding.chButtonWelcomeCardNewChat.setState(
                    NewChatButton.State.create(isWorking, nextOperatingAt)
                )
                // The working-state row appears only while working; GONE rather than INVISIBLE
                // means it takes no space when hidden. For example, a single operator gives an
                // empty operator list while the row stays visible.
                binding.chViewWelcomeChatManagerWorkingState.run {
                    if (isWorking) {
                        visibility = View.VISIBLE
                        setState(
                            ManagerWorkingStateView.State.create(
                                isInOperation,
                                expectedResponseDelay,
                                AwayOption.ACTIVE,
                                nextOperatingAt,
                                // operators are only listed when there are at least two
                                operators.takeIf { it.size >= 2 } ?: listOf()
                            )
                        )
                    } else {
                        visibility = View.GONE
                    }
                }
            }.bind(this)
        }
    }
}
