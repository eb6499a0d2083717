/*
 * Shows a channel's response status as either an in-operation row or an out-of-operation row,
 * driven by a sealed State. State.create maps raw operation data to one State case. setState then
 * switches between the two layouts and fills the visible one. In operation, the row shows the
 * expected-delay text plus either a tinted icon or up to three manager avatars. Out of operation,
 * it shows an icon and a line holding either a formatted next opening time or a translated away or
 * out-of-office message.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewManagerWorkingStateBinding
import com.dordavel.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.util.TimeUtils

class ManagerWorkingStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewManagerWorkingStateBinding>(context, attrs, defStyleAttr) {

    override fun initBinding() = ChViewManagerWorkingStateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each branch sets the visibility of both top-level layouts, so a new state never leaves the
     * previous layout showing.
     */
    fun setState(state: State) {
        when (state) {
            is State.InOperation -> {
                binding.chLayoutInOperation.visibility = View.VISIBLE
                binding.chLayoutOutOfOperation.visibility = View.GONE

                // Both in-operation kinds show the delay text, and the nested when then chooses
                // between the icon and the avatars.
                binding.chTextExpectedResponseDelay.setTextKey(state.expectedResponseDelay.shortKey)

                when (state) {
                    is State.InOperation.IconType -> {
                        binding.chIconInOperationState.visibility = View.VISIBLE

                        binding.chIconInOperationState.setTint(
                            ColorSpec.Semantic(state.expectedResponseDelay.iconColorId)
                        )
                        binding.chIconInOperationState.setImageResource(state.expectedResponseDelay.iconId)
                        binding.chLayoutManagerAvatars.visibility = View.GONE
                    }
                    is State.InOperation.ManagersType -> {
                        binding.chIconInOperationState.visibility = View.GONE

                        binding.chIconInOperationState.setTint(
                            ColorSpec.Semantic(state.expectedResponseDelay.iconColorId)
                        )
                        binding.chIconInOperationState.setImageResource(state.expectedResponseDelay.iconId)
                        binding.chLayoutManagerAvatars.visibility = View.VISIBLE

                        // Only the first three profiles are shown, one per slot, and a missing
                        // profile hides that slot's background. With two profiles the third slot
                        // is hidden; with five, the last two are ignored.
                        state.managerProfiles.getOrNull(0).let {
                            if (it == null) {
                                binding.chBackgroundManagerWorkingStateFirst.visibility = View.GONE
                            } else {
                                binding.chBackgroundManagerWorkingStateFirst.visibility = View.VISIBLE
                                binding.chAvatarManagerWorkingStateFirst.set(it)
                            }
                        }

                        state.managerProfiles.getOrNull(1).let {
                            if (it == null) {
                                binding.chBackgroundManagerWorkingStateSecond.visibility = View.GONE
                            } else {
                                binding.chBackgroundManagerWorkingStateSecond.visibility = View.VISIBLE
                                binding.chAvatarManagerWorkingStateSecond.set(it)
                            }
                        }

                        state.managerProfiles.getOrNull(2).let {
                            if (it == null) {
                                binding.chBackgroundManagerWorkingStateThird.visibility = View.GONE
                            } else {
                                binding.chBackgroundManagerWorkingStateThird.visibility = View.VISIBLE
                                binding.chAvatarManagerWorkingStateThird.set(it)
                            }
                        }
                    }
                }
            }

            is State.OutOfOperation -> {
                binding.chLayoutInOperation.visibility = View.GONE
                binding.chLayoutOutOfOperation.visibility = View.VISIBLE

                binding.chIconOutOfOperationState.setImageResource(state.iconResId)
                // The text depends on the subtype. A timestamp is formatted with the stored
                // language setting and the device's 12/24-hour preference, while the two object
                // cases use translated keys.
                binding.chTextOutOfOperationState.text = when (state) {
                    is State.OutOfOperation.NextOperationTime -> TimeUtils.formatOperationTime(
                        context,
                        SettingsStore.get().language.get(),
                        DateFormat.is24HourFormat(context),
                        state.nextOperatingAt
                    )
                    State.OutOfOperation.AwayActive -> "ch.response_status.away_active".translate(context)
                    State.OutOfOperation.OutOfOffice -> "ch.response_status.out_of_office".translate(context)
                }
            }
        }
    }

    /**
     * A closed set of display states: InOperation carries the expected delay, and OutOfOperation
     * carries the drawable to show.
     */
    sealed interface State {

        sealed class InOperation(val expectedResponseDelay: ExpectedResponseDelay) : State {

            class IconType(expectedResponseDelay: ExpectedResponseDelay) : InOperation(expectedResponseDelay)

            class ManagersType(
                expectedResponseDelay: ExpectedResponseDelay,
                val managerProfiles: List<ProfileEntity>,
            ) : InOperation(expectedResponseDelay)
        }

        /**
         * NextOperationTime uses a clock icon, and both away cases share the chat-error icon, so
         * only their text differs.
         */
        sealed class OutOfOperation(val iconResId: Int) : State {

            data class NextOperationTime(val nextOperatingAt: Long) : OutOfOperation(R.drawable.ch_icon_clock)

            object OutOfOffice : OutOfOperation(R.drawable.ch_icon_chat_error)

            object AwayActive : OutOfOperation(R.drawable.ch_icon_chat_error)
        }

        companion object {

            /**
             * Picks a state from operation data. Operators matter only in operation, and
             * awayOption only when nextOperatingAt is null.
             */
            fun create(
                inOperation: Boolean,
                expectedResponseDelay: ExpectedResponseDelay,
                awayOption: AwayOption,
                nextOperatingAt: Long?,
                operators: List<Manager>,
            ): State = when (inOperation) {
                true -> {
                    // A Delayed response always falls back to the icon. For example, two operators
                    // with Delayed give IconType, while two operators with any other delay give
                    // ManagersType holding both.
                    if (operators.isEmpty() || expectedResponseDelay == ExpectedResponseDelay.Delayed) {
                        InOperation.IconType(expectedResponseDelay)
                    } else {
                        InOperation.ManagersType(expectedResponseDelay, operators)
                    }
                }

                false -> {
                    // A known next opening time outranks awayOption: nextOperatingAt = 1000L gives
                    // NextOperationTime(1000L) whatever awayOption is.
                    if (nextOperatingAt == null) {
                        when (awayOption) {
                            AwayOption.ACTIVE -> OutOfOperation.AwayActive
                            // HIDDEN and DISABLED both map to OutOfOffice, and only ACTIVE gives
                            // the away message.
                            AwayOption.HIDDEN -> OutOfOperation.OutOfOffice
                            AwayOption.DISABLED -> OutOfOperation.OutOfOffice
                        }
                    } else {
                        OutOfOperation.NextOperationTime(nextOperatingAt)
                    }
                }
            }
        }
    }
}
