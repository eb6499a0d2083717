/*
 * Plain JUnit tests with no device that pin down the rule factories behind the lounge home's
 * cards. They cover State.create for the managers' working state and NewChatButton.State.create
 * for the new-chat button. They also cover ChatMessageItemsProducer, which hands its whole current
 * item list to the callback each time it handles the channel, a response or a deletion.
 */
package com.belbetor.partners.chat

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.enumerate.ExpectedResponseDelay
import io.channel.plugin.android.feature.lounge.screens.home.view.ManagerWorkingStateView.State
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.model.api.Manager
import io.channel.plugin.android.presentation.common.message.model.BadgeItem
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.producer.ChatMessageItemsProducer
import io.channel.plugin.android.view.button.NewChatButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules the lounge home's cards rest on. */
class LoungeRulesTest {
    /**
     * These ids match the assignee ids given to the chats below, so the producer can resolve an
     * assignee to a manager's name.
     */
    private val kim = Manager("m-kim", "김하늘")
    private val lee = Manager("m-lee", "이도윤")

    @Test
    fun workingState_managersOnlyWhenInOperationAndNotDelayed_nextTimeBeforeAwayOption() {
        // With the channel in operation, an instant reply delay and a non-empty manager list, the
        // state carries the managers in the order given.
        val managers = State.create(true, ExpectedResponseDelay.Instant, AwayOption.DISABLED, null, listOf(kim, lee))
        assertEquals(listOf(kim, lee), (managers as State.InOperation.ManagersType).managerProfiles)
        // A delayed reply, or an empty manager list in the next line, falls back to the icon form
        // even while in operation.
        assertTrue(State.create(true, ExpectedResponseDelay.Delayed, AwayOption.DISABLED, null, listOf(kim, lee)) is State.InOperation.IconType)
        assertTrue(State.create(true, ExpectedResponseDelay.Instant, AwayOption.DISABLED, null, emptyList()) is State.InOperation.IconType)
        // Out of operation, a known next time of 900 wins even though the away option is ACTIVE.
        assertEquals(State.OutOfOperation.NextOperationTime(900L), State.create(false, ExpectedResponseDelay.Instant, AwayOption.ACTIVE, 900L, emptyList()))
        // With no next time, the away option decides: ACTIVE gives AwayActive, and HIDDEN gives
        // OutOfOffice.
        assertEquals(State.OutOfOperation.AwayActive, State.create(false, ExpectedResponseDelay.Instant, AwayOption.ACTIVE, null, emptyList()))
        assertEquals(State.OutOfOperation.OutOfOffice, State.create(false, ExpectedResponseDelay.Instant, AwayOption.HIDDEN, null, emptyList()))
    }

    @Test
    fun newChatButton_activeWinsOverOpeningTime_elseNextTimeOrDisabled() {
        // In operation the button is Active whatever the next time is. Out of operation it carries
        // the next time, or is Disabled when there is none.
        assertEquals(NewChatButton.State.Active, NewChatButton.State.create(true, 900L))
        assertEquals(900L, (NewChatButton.State.create(false, 900L) as NewChatButton.State.OutOfOperation.NextOperationTime).nextOperatingAt)
        assertEquals(NewChatButton.State.OutOfOperation.Disabled, NewChatButton.State.create(false, null))
    }

    @Test
    fun chatItems_newestFirst_alertBeforeUnread_assigneeShownAsChannelTakesTheChannel() {
        // Each callback replaces this list, so it always holds the producer's latest output.
        var items = emptyList<ChatMessageContentItem>()
        val producer = ChatMessageItemsProducer { items = it }
        // The channel is handled first so that a manager shown as the channel can take the
        // channel's name.
        producer.handleChannel(Channel("ch", name = "파트너스 고객센터"))
        // The fourth argument is the ordering time.
        fun chat(id: String, at: Long, assignee: String?) = UserChat(id, "opened", assignee, at)
        fun message(id: String) = Message("$id-1", id, "manager", null, null, 0L)
        // Worked example: times a=1, b=3, c=2 order the chats b, c, a. Session a has 2 and 3, so
        // its alert badge wins over its unread count. Session b gives Unread(1), and session c,
        // with both at zero, gives no badge.
        producer.handleResponse(
            userChats = listOf(chat("a", 1L, "m-kim"), chat("b", 3L, "m-park"), chat("c", 2L, null)),
            sessions = listOf(Session("sa", "a", 2, 3), Session("sb", "b", 0, 1), Session("sc", "c", 0, 0)),
            messages = listOf(message("a"), message("b"), message("c")),
            managers = listOf(kim, Manager("m-park", "박서준", displayAsChannel = true)),
            bots = emptyList(),
        )

        assertEquals(listOf("b", "c", "a"), items.map { it.chatId })
        assertEquals(listOf(BadgeItem.Unread(1), null, BadgeItem.Alert(2)), items.map { it.badgeItem })
        // Chat b's assignee is marked displayAsChannel and chat c has none, so both show the
        // channel name. Only a shows its manager's name.
        assertEquals(listOf("파트너스 고객센터", "파트너스 고객센터", "김하늘"), items.map { it.name })

        // Deleting a chat pushes a new list without it, and the order of the rest is kept.
        producer.handleUserChatDelete("a")
        assertEquals(listOf("b", "c"), items.map { it.chatId })
    }
}
