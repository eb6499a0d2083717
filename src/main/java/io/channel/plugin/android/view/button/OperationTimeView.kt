/*
 * Shows a clickable operation-status chip whose look depends on two fields, a color palette and a
 * display state. setColorType and setState each store their value and then call resolveTheme,
 * which re-applies the enabled flag, the colors, the visibility of both icons and the text from
 * both fields. setOperationTimes installs a click listener that opens the operation-times bottom
 * sheet only while the state is ShowingOperationTime. Until one of the setters is called, the
 * default field values are not applied to the inflated views.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChComponentOperationTimeBinding

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.view.bottomsheet.operation.ChOperationTimesBottomSheet
import io.channel.plugin.android.view.bottomsheet.operation.OperationTime

internal class OperationTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChComponentOperationTimeBinding>(context, attrs, defStyleAttr) {

    /**
     * These defaults only take effect once setColorType or setState triggers resolveTheme.
     */
    private var colorType: ColorType = ColorType.Semantic
    private var state: State = State.ShowingOperationTime

    override fun initBinding(): ChComponentOperationTimeBinding {
        return ChComponentOperationTimeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The state is checked when the chip is clicked, not when the listener is set, so a later
     * setState is respected. Calling this again replaces the previous listener and its lists.
     */
    fun setOperationTimes(timeZone: String, operationTimes: List<OperationTime>) {
        binding.root.setOnClickListener {
            if (state == State.ShowingOperationTime) {
                ChOperationTimesBottomSheet(
                    context,
                    timeZone,
                    operationTimes
                ).show()
            }
        }
    }

    fun setColorType(colorType: ColorType) {
        this.colorType = colorType
        resolveTheme()
    }

    fun setState(state: State) {
        this.state = state
        resolveTheme()
    }

    private fun resolveTheme() {
        // Outside ShowingOperationTime the root is disabled, which also blocks the click listener.
        // The background is resolved as a state list, so the selector can style the disabled look.
        binding.root.isEnabled = state == State.ShowingOperationTime
        binding.chButtonOperationBackground.setCardBackgroundColor(
            getThemedStateColorList(colorType.backgroundColor)
        )
        binding.chImageOperationState.setTint(colorType.leftIconColor)
        binding.chTextOperationState.setTextColor(colorType.textColor)
        binding.chImageRightArrow.setTint(colorType.rightIconColor)

        // Only one icon is visible at a time. ShowingOperationTime shows its icon as the right
        // arrow, and the other states show theirs on the left.
        with(binding.chImageRightArrow) {
            if (state == State.ShowingOperationTime) {
                visibility = View.VISIBLE
                setImageResource(state.iconResource)
            } else {
                visibility = View.GONE
            }
        }
        with(binding.chImageOperationState) {
            if (state != State.ShowingOperationTime) {
                visibility = View.VISIBLE
                setImageResource(state.iconResource)
            } else {
                visibility = View.GONE
            }
        }

        // The text comes from the state's translation key. For example, Away maps to
        // "ch.working_time.out_of_office".
        binding.chTextOperationState.setTextKey(state.translationKey)
    }

    /**
     * Where iconResource appears depends on the state: ShowingOperationTime puts it on the right
     * arrow, and Operate24Hours and Away put it in the left state icon.
     */
    enum class State(
        @DrawableRes val iconResource: Int,
        val translationKey: String
    ) {
        ShowingOperationTime(
            R.drawable.ch_icon_chevron_small_right,
            "ch.chat.expect_response_delay.out_of_working.detail"
        ),
        Operate24Hours(
            R.drawable.ch_icon_lightning_filled,
            "ch.working_time.always_open"
        ),
        Away(
            R.drawable.ch_icon_breaktime,
            "ch.working_time.out_of_office"
        )
    }

    /**
     * The three foreground colors are ColorSpec values passed to the tint and text setters.
     * backgroundColor is a color resource id that is resolved through getThemedStateColorList.
     */
    enum class ColorType(
        val leftIconColor: ColorSpec,
        val rightIconColor: ColorSpec,
        val textColor: ColorSpec,
        @ColorRes val backgroundColor: Int
    ) {
        AbsoluteWhite(
            leftIconColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_light),
            rightIconColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_light),
            textColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_white_normal),
            backgroundColor = R.color.ch_operation_time_absolute_light_background_selector,
        ),
        AbsoluteBlack(
            leftIconColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_lighter),
            rightIconColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_light),
            textColor = ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_light),
            backgroundColor = R.color.ch_operation_time_absolute_dark_background_selector,
        ),
        Semantic(
            leftIconColor = ColorSpec.Semantic(R.color.ch_txt_black_dark),
            rightIconColor = ColorSpec.Semantic(R.color.ch_txt_black_darker),
            textColor = ColorSpec.Semantic(R.color.ch_txt_black_darker),
            backgroundColor = R.color.ch_operation_time_semantic_background_selector,
        ),
    }
}
