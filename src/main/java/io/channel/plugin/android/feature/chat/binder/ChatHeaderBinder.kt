/*
 * Combines channel, manager, operator and language store values and chooses which profiles and
 * title the chat header should show for the current user chat, then hands them to the action
 * callback. setUserChat replaces the chat and calls revoke on the store binding, and unbind
 * releases that binding.
 */
package io.channel.plugin.android.feature.chat.binder

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.bind.StoreBinder
import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.binder.Binder4
import rx.functions.Action2
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.model.entity.ProfileEntity

class ChatHeaderBinder(
    private var userChat: UserChat?,
    private var action: Action2<List<ProfileEntity?>, String?>,
) : Binder() {

    /**
     * The fourth bound value, the language, is ignored in the body.
     */
    private val binder: StoreBinder = Binder4(
        ChannelStore.get().channelState,
        ManagerStore.get().managers,
        ManagerStore.get().operators,
        SettingsStore.get().language
    ).bind { channel, managers, operators, _ ->
        val inOperation = channel?.inOperation ?: false
        val expectedResponseDelay = ExpectedResponseDelay.fromValue(channel?.expectedResponseDelay)

        // Cases are checked in order. No chat gives an empty list and a null title. An assigned
        // chat shows its assignee. Two or more operators are shown only while in operation and not
        // Delayed. Every other case shows the channel alone.
        when {
            userChat === null -> {
                action.call(listOf(), null)
            }

            userChat?.assigneeId != null -> {
                // assignee 해당 데이터
                val manager: Manager? = managers?.get(userChat?.assigneeId)

                // A manager flagged to display as the channel is shown with the channel's profile
                // and name instead. A missing manager yields a list holding null and a null title.
                if (manager?.displayAsChannel == true) {
                    action.call(listOf(channel), channel?.name)
                } else {
                    action.call(listOf(manager), manager?.name)
                }
            }

            operators != null && operators.size >= 2 && inOperation && expectedResponseDelay != ExpectedResponseDelay.Delayed -> {
                // Only the first two operators are passed. For example, five operators give the
                // first two in the collection's order, titled with the channel name.
                action.call(operators.toList().subList(0, 2), channel?.name)
            }

            else -> {
                action.call(listOf(channel), channel?.name)
            }
        }
    }

    fun setUserChat(userChat: UserChat?) {
        this.userChat = userChat
        binder.revoke()
    }

    override fun unbind() {
        binder.unbind()
    }
}
