/*
 * Drives ChatHeaderBinder by hand: it seeds one channel and three managers as operators, records
 * each profiles and title pair the binder emits, then steps setUserChat through an assignee, an
 * assignee shown as the channel, an unknown id and no assignee, and finally changes the channel's
 * state.
 */
package com.belbetor.partners.chat

import com.dordavel.channel.plugin.android.model.rest.UserChat
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.ManagerStore
import io.channel.plugin.android.feature.chat.binder.ChatHeaderBinder
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The rules the chat header rests on: assignee, assignee shown as the channel, two operators, else the channel. */
@RunWith(RobolectricTestRunner::class)
class ChatHeaderRulesTest {
    @Test
    fun header_assigneeOrChannel_twoOperatorsOnlyInOperationAndNotDelayed() {
        val channel = Channel("ch", name = "파트너스 고객센터", inOperation = true, expectedResponseDelay = "instant")
        val kim = Manager("m-kim", "김하늘")
        val lee = Manager("m-lee", "이도윤")
        val park = Manager("m-park", "박서준", displayAsChannel = true)
        ChannelStore.get().channelState.set(channel)
        ManagerStore.get().managers.add(listOf(kim, lee, park))
        ManagerStore.get().operators.set(listOf(kim, lee, park))
        var header: Pair<List<Any?>, String?>? = null
        val binder = ChatHeaderBinder(null) { profiles, title -> header = profiles to title }
        // Idling the main looper lets the binder's first emission arrive; with no user chat set
        // yet it is an empty list and a null title.
        ShadowLooper.idleMainLooper()
        assertEquals(emptyList<Any>() to null, header)

        fun chat(assignee: String?) = binder.setUserChat(UserChat("c", "opened", assignee, 0L))
        chat("m-kim")
        assertEquals(listOf(kim) to "김하늘", header)
        chat("m-park")
        assertEquals(listOf(channel) to "파트너스 고객센터", header)
        // An id missing from the manager store gives a one-element list holding null and no title.
        chat("m-gone")
        assertEquals(listOf(null) to null, header)
        // With no assignee the header lists two of the three operators, kim and lee, under the
        // channel's name.
        chat(null)
        assertEquals(listOf(kim, lee) to "파트너스 고객센터", header)

        // A delayed channel, and below it one out of operation, makes the unassigned header show
        // the channel alone; the header updates on the store change without another setUserChat
        // call.
        ChannelStore.get().channelState.set(channel.copy(expectedResponseDelay = "delayed"))
        assertEquals(listOf(channel.copy(expectedResponseDelay = "delayed")) to "파트너스 고객센터", header)
        ChannelStore.get().channelState.set(channel.copy(inOperation = false))
        assertEquals(listOf(channel.copy(inOperation = false)) to "파트너스 고객센터", header)
        binder.unbind()
    }
}
