/*
 * A chat title view that shows a title with zero, one or two avatars, plus an optional status line
 * for response delay or operating hours. The view starts hidden and becomes visible on the first
 * setState call. setOperationTimeVisibility separately reveals the status line and fills it from
 * one of four OperationTime cases. Avatar containers are toggled so that at most one of the single
 * and double layouts is visible.
 */
package io.channel.plugin.android.feature.chat.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewChatTitleBinding
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.model.text.TextSpec
import io.channel.plugin.android.util.TimeUtils

class ChatTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewChatTitleBinding>(context, attrs, defStyleAttr) {

    /**
     * The variants of the status line. setOperationTimeVisibility handles each one, so a new case
     * needs a branch there too.
     */
    sealed interface OperationTime {
        data class ExpectedResponse(val expectedResponseDelay: ExpectedResponseDelay): OperationTime
        data class NextOperation(val nextOperatingAt: Long): OperationTime
        object AwayActive: OperationTime
        object OutOfOffice: OperationTime
    }

    init {
        // The view stays hidden until setState supplies content. clipChildren false lets children
        // draw past this view's bounds.
        binding.root.visibility = GONE
        clipChildren = false
    }

    override fun initBinding(): ChViewChatTitleBinding {
        return ChViewChatTitleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setState(profiles: List<ProfileEntity>, title: String?) {
        binding.root.visibility = VISIBLE
        binding.chLayoutChatTitleAvatar.visibility = VISIBLE
        binding.chTextChatTitleTitle.setTextSpec(TextSpec.Plain(title))

        // More than two profiles still show only the first two, in the top and bottom avatar
        // slots.
        if (profiles.count() > 1) {
            binding.chLayoutChatTitleSingleAvatar.visibility = GONE
            binding.chLayoutChatTitleDoubleAvatar.visibility = VISIBLE

            binding.chAvatarChatTitleTopAvatar.set(profiles[0])
            binding.chAvatarChatTitleBottomAvatar.set(profiles[1])
        } else if (profiles.count() == 1) {
            binding.chLayoutChatTitleDoubleAvatar.visibility = GONE
            binding.chLayoutChatTitleSingleAvatar.visibility = VISIBLE

            binding.chAvatarChatTitleSingleAvatar.set(profiles.first())
        } else {
            // With an empty list the avatar area and both containers are hidden, and only the
            // title remains.
            binding.chLayoutChatTitleAvatar.visibility = GONE
            binding.chLayoutChatTitleSingleAvatar.visibility = GONE
            binding.chLayoutChatTitleDoubleAvatar.visibility = GONE
        }
    }

    fun setOperationTimeVisibility(operationTime: OperationTime) {
        // This line is only ever made visible; nothing in this class hides the status line again.
        binding.chTextChatTitleOperationTime.visibility = VISIBLE
        when(operationTime) {
            is OperationTime.ExpectedResponse -> {
                binding.chTextChatTitleOperationTime
                    .setTextSpec(TextSpec.Translate(operationTime.expectedResponseDelay.shortKey))
            }
            is OperationTime.NextOperation -> {
                // The next operating timestamp is formatted with the current language setting and
                // the device's 12- or 24-hour preference.
                binding.chTextChatTitleOperationTime
                    .setTextSpec(
                        TextSpec.Plain(
                            TimeUtils.formatOperationTime(
                                context,
                                SettingsStore.get().language.get(),
                                DateFormat.is24HourFormat(context),
                                operationTime.nextOperatingAt
                            )
                        )
                    )
            }
            // The object cases match by equality rather than with is, since each one is a
            // singleton.
            OperationTime.AwayActive -> {
                binding.chTextChatTitleOperationTime
                    .setTextSpec(TextSpec.Translate("ch.response_status.away_active"))
            }
            OperationTime.OutOfOffice -> {
                binding.chTextChatTitleOperationTime
                    .setTextSpec(TextSpec.Translate("ch.response_status.out_of_office"))
            }
        }
    }
}
