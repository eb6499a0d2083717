// Stand-in for the bundled chat SDK's channel selectors: colours, operation state, welcome message.
@file:JvmName("ChannelSelectors")

package io.channel.plugin.android.selector

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import com.dordavel.channel.plugin.android.store.binder.Binder2
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.color.ColorSpec
import rx.functions.Action1

data class NewChatButtonColor(val textColor: ColorSpec, val backColor: ColorSpec, val gradientColor: ColorSpec)

object ColorSelector {
    fun bindChannelTabColor(context: Context, onColor: (Int) -> Unit): Binder = bindChannel { channel ->
        onColor(channel?.color?.let(Color::parseColor) ?: ContextCompat.getColor(context, R.color.ch_bgtxt_navy_normal))
    }

    /** The channel's colour fading to a lighter one, with white or black text, whichever reads. */
    fun bindNewChatButtonColor(onColor: (NewChatButtonColor) -> Unit): Binder = bindChannel { channel ->
        val color = channel?.color?.let(Color::parseColor) ?: Color.DKGRAY
        val text = if (ColorUtils.calculateLuminance(color) > 0.6) Color.BLACK else Color.WHITE
        onColor(NewChatButtonColor(ColorSpec.Argb(text), ColorSpec.Argb(color), ColorSpec.Argb(ColorUtils.blendARGB(color, Color.WHITE, 0.3f))))
    }
}

fun bindChannel(action: Action1<Channel>): Binder = Binder1(ChannelStore.get().channelState).bind { action.call(it) }

/** The channel's welcome message, said by its first operator. */
fun bindWelcomeMessage(action: (CharSequence?, Manager?) -> Unit): Binder =
    Binder2(ChannelStore.get().channelState, ManagerStore.get().operators).bind { channel, operators ->
        action(channel?.welcomeMessage, operators.firstOrNull())
    }

/**
 * (in operation, expected delay, away option, whether a new chat can start now, next opening time,
 * operators); a new chat can start in working hours, or out of them while the away option is ACTIVE.
 */
fun bindOperationState(
    action: (Boolean, ExpectedResponseDelay, AwayOption, Boolean, Long?, List<Manager>) -> Unit,
): Binder = Binder2(ChannelStore.get().channelState, ManagerStore.get().operators).bind { channel, operators ->
    val inOperation = channel?.inOperation == true
    val awayOption = AwayOption.fromValue(channel?.awayOption)
    action(
        inOperation,
        ExpectedResponseDelay.fromValue(channel?.expectedResponseDelay),
        awayOption,
        inOperation || awayOption == AwayOption.ACTIVE,
        channel?.nextOperatingAt,
        operators,
    )
}
