package com.belbetor.partners.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.stub.ChatBackend
import java.time.OffsetDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.device.Device
import stub.server.PartnersStubServer

/** Starts the app and opens the messenger over its first screen (which boots the messenger's user) at the given chat-server hour. */
internal fun loungeAt(server: PartnersStubServer, at: String): Device {
    val device = Device(server).boot()
    device.launch()
    ChatBackend.setClock(OffsetDateTime.parse(at).toInstant().toEpochMilli())
    device.messenger()
    return device
}

/** J24: the chats tab lists the member's chats newest first; read all, leave, new chat, operation state, exit. */
@RunWith(RobolectricTestRunner::class)
class LoungeChatsTest {
    private val server = PartnersStubServer().apply { start() }

    @After
    fun tearDown() {
        server.shutdown()
        Device.untrapExit()
    }

    @Test
    fun chats_newestFirst_readAllLeaveNewChatFollowOperationState_exitCloses() {
        val device = loungeAt(server, "2026-12-21T10:00+09:00") // a Monday in working hours
        device.tap("대화")
        val lounge = device.activity!!
        fun chats() = texts(lounge.findViewById<View>(R.id.chLoaderChats)!!)
        val list = lounge.findViewById<RecyclerView>(R.id.chRecyclerChats)!!
        // the rows on screen, newest first, of all five chats (the month-old one too)
        assertEquals(listOf("주문 취소 요청 확인했습니다. 잠시만 기다려 주세요.", "이번 달 정산 내역을 메일로 보내드렸어요."), chats().filter { it.endsWith(".") })
        assertEquals(5, list.adapter!!.itemCount)
        assertTrue(chats().toString(), "1" in chats())
        assertTrue(device.texts().toString(), "읽지 않은 대화 5개" in device.texts())

        device.tap("새 문의하기")
        assertEquals("ChatActivity", device.activity!!.javaClass.simpleName)
        device.back()
        ChatBackend.setClock(OffsetDateTime.parse("2026-12-19T10:00+09:00").toInstant().toEpochMilli()) // Saturday
        device.settle()
        assertFalse(lounge.findViewById<View>(R.id.chLayoutChatsStartNewChat)!!.isShown)

        device.tap("모두 읽음")
        assertFalse(lounge.findViewById<View>(R.id.chLayoutReadChats)!!.isShown)
        assertFalse(chats().toString(), "1" in chats())
        assertEquals(listOf("홈", "대화", "설정"), texts(lounge.findViewById<View>(R.id.chNavigationTab)!!))

        device.hold("이번 달 정산 내역을 메일로 보내드렸어요.")
        device.tap("나가기")
        assertFalse(chats().toString(), "이번 달 정산 내역을 메일로 보내드렸어요." in chats())
        assertEquals(4, list.adapter!!.itemCount)

        device.tap("닫기")
        assertTrue(lounge.isFinishing)
    }
}
