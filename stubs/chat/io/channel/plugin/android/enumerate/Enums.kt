// Stand-in for the bundled chat SDK's enums that its files name.
package io.channel.plugin.android.enumerate

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.dordavel.channel.plugin.android.R

enum class BindingLifecycle { VIEW, NONE }

enum class AwayOption {
    ACTIVE, HIDDEN, DISABLED;

    companion object {
        @JvmStatic
        fun fromValue(value: String?) = values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: DISABLED
    }
}

enum class ExpectedResponseDelay(
    val value: String,
    val shortKey: String,
    @ColorRes val iconColorId: Int,
    @DrawableRes val iconId: Int,
) {
    Instant("instant", "ch.chat.expect_response_delay.instant.short", R.color.ch_bgtxt_green_normal, R.drawable.ch_icon_lightning_filled),
    Normal("normal", "ch.chat.expect_response_delay.normal.short", R.color.ch_bgtxt_orange_normal, R.drawable.ch_icon_clock),
    Delayed("delayed", "ch.chat.expect_response_delay.delayed.short", R.color.ch_bgtxt_red_normal, R.drawable.ch_icon_breaktime);

    companion object {
        @JvmStatic
        fun fromValue(value: String?) = values().firstOrNull { it.value == value } ?: Normal
    }
}

enum class BubblePosition { TOP, BOTTOM }
