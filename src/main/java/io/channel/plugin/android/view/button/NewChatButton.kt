/*
 * Shows either a start-chat button or an out-of-operation button, never both, and styles them the
 * same way. The init block reads the text size, padding and corner radius from XML and applies
 * each one to both buttons, so switching between them does not change the size. On attach, colors
 * come from fixed preview values in the layout editor, or else from a subscription to
 * ColorSelector, and the state is then reset to Active. setState toggles which button is visible
 * and fills the out-of-operation label, so callers must call it after the view is attached or
 * their state is overwritten.
 */
package io.channel.plugin.android.view.button

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.format.DateFormat
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChViewNewChatButtonBinding
import com.dordavel.channel.plugin.android.store.SettingsStore

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.util.DimenUtils
import io.channel.plugin.android.util.TimeUtils

internal class NewChatButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChViewNewChatButtonBinding>(context, attrs, defStyleAttr) {

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    override fun initBinding(): ChViewNewChatButtonBinding =
        ChViewNewChatButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Only the NewChatButton styleable is read, with no default style attribute or resource,
        // so each value comes from the XML attributes or from the fallback given in the read
        // below.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.NewChatButton,
            0,
            0
        )

        try {
            // The fallback is DimenUtils.spToPx(context, 15). The result is applied with
            // COMPLEX_UNIT_PX because it is already in pixels and must not be scaled a second
            // time.
            val textSize = typedArray.getDimensionPixelSize(
                R.styleable.NewChatButton_ch_ncb_textSize,
                DimenUtils.spToPx(context, 15)
            ).toFloat()

            with(binding) {
                chTextNewChatButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                chTextOutOfOperation.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }

            // Both paddings default to 0 and are applied to both buttons, so the two states have
            // the same inner spacing.
            val horizontalPadding = typedArray.getDimensionPixelSize(
                R.styleable.NewChatButton_ch_ncb_horizontalPadding,
                0
            )
            val verticalPadding = typedArray.getDimensionPixelSize(
                R.styleable.NewChatButton_ch_ncb_verticalPadding,
                0
            )

            with(binding) {
                chLayoutChatStartButton.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
                chButtonOutOfOperationButton.setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
            }

            // The radius is read as whole pixels and then converted to float for the card radius
            // APIs.
            val borderRadius = typedArray.getDimensionPixelSize(
                R.styleable.NewChatButton_ch_ncb_borderRadius,
                0
            ).toFloat()

            with(binding) {
                chCardChatStartButton.setRadius(borderRadius)
                chLayoutOutOfOperationButton.setRadius(borderRadius)
            }

        } finally {
            // Recycling in finally returns the TypedArray even when reading an attribute throws.
            typedArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // isInEditMode is true only in the layout editor, so the preview never subscribes to
        // ColorSelector.
        if (isInEditMode) {
            // Fixed colors for the layout editor preview
            with(binding) {
                chTextNewChatButton.setTextColor(ColorSpec.Argb(Color.parseColor("#FFABBFFA")))
                chImageNewChatButtonIcon.setTint(ColorSpec.Argb(Color.parseColor("#FFABBFFA")))
                chLayoutChatStartButton.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        getThemedColor(ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark)),
                        getThemedColor(ColorSpec.Argb(Color.parseColor("#FFABBFFA")))
                    )
                )
            }
        } else {
            // The callback can run many times and rebuilds the text tint, icon tint and background
            // each time. bind(this) ties the subscription to this view.
            ColorSelector.bindNewChatButtonColor { selectedColor ->
                with(binding) {
                    chTextNewChatButton.setTextColor(selectedColor.textColor)
                    chImageNewChatButtonIcon.setTint(selectedColor.textColor)
                    // Each emission builds a new left-to-right gradient that runs from backColor
                    // to gradientColor.
                    chLayoutChatStartButton.background = GradientDrawable(
                        GradientDrawable.Orientation.LEFT_RIGHT,
                        intArrayOf(
                            getThemedColor(selectedColor.backColor),
                            getThemedColor(selectedColor.gradientColor)
                        )
                    )
                }
            }.bind(this)
        }

        // This runs on every attach, so a state set before attaching, or before a detach and
        // reattach, is replaced by Active.
        setState(State.Active)
    }

    /**
     * The listener goes to the inner buttons rather than the root, so a click on whichever button
     * is visible reaches the listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.chCardChatStartButton.setOnClickListener(l)
        binding.chButtonOutOfOperationButton.setOnClickListener(l)
    }

    fun setState(state: State) {
        when (state) {
            is State.Active -> {
                binding.chCardChatStartButton.visibility = View.VISIBLE
                binding.chLayoutOutOfOperationButton.visibility = View.GONE
            }
            is State.OutOfOperation -> {
                binding.chCardChatStartButton.visibility = View.GONE
                binding.chLayoutOutOfOperationButton.visibility = View.VISIBLE
                binding.chImageOutOfOperationIcon.setImageResource(state.iconResId)
                // The label depends on the subtype. NextOperationTime shows a formatted time, and
                // Disabled shows a translated out-of-office string.
                binding.chTextOutOfOperation.text = when (state) {
                    is State.OutOfOperation.NextOperationTime -> {
                        // The time is formatted with the language from SettingsStore and with the
                        // device's 12 or 24 hour setting.
                        TimeUtils.formatOperationTime(
                            context,
                            SettingsStore.get().language.get(),
                            DateFormat.is24HourFormat(context),
                            state.nextOperatingAt
                        )
                    }
                    State.OutOfOperation.Disabled -> {
                        "ch.response_status.out_of_office".translate(context)
                    }
                }
            }
        }
    }

    /**
     * Each OutOfOperation subtype carries the icon shown next to the out-of-operation label.
     */
    sealed interface State {
        object Active : State

        sealed class OutOfOperation(val iconResId: Int) : State {
            object Disabled : OutOfOperation(R.drawable.ch_icon_chat_error)
            class NextOperationTime(val nextOperatingAt: Long) : OutOfOperation(R.drawable.ch_icon_breaktime)
        }

        companion object {
            /**
             * isActive takes priority over the time. For example, create(true, 5000L) gives
             * Active, create(false, 5000L) gives NextOperationTime(5000L), and create(false, null)
             * gives Disabled.
             */
            fun create(isActive: Boolean, nextOperatingAt: Long?): State {
                return when {
                    isActive -> Active
                    nextOperatingAt != null -> OutOfOperation.NextOperationTime(nextOperatingAt)
                    else -> OutOfOperation.Disabled
                }
            }
        }
    }
}
