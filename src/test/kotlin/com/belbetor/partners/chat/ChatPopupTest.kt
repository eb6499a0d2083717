package com.belbetor.partners.chat

import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.store.UserStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.device.Device

/** J26: a manager's message comes up over the app as a bubble or full screen; close reads it unless it alerts; a tap opens the chat. */
@RunWith(RobolectricTestRunner::class)
class ChatPopupTest {
    @After
    fun tearDown() = Device.untrapExit()

    @Test
    fun popups_closeReadsUnlessAlert_tapOpensTheChatInTheLounge() {
        val device = Device().boot()
        device.launch() // the login screen boots the messenger's user: alert 1, unread 5
        fun user() = UserStore.get().user.get()!!

        device.deliver("uc-cancel=배달 기사님이 출발했어요.")
        assertTrue(device.texts().toString(), listOf("김하늘", "배달 기사님이 출발했어요.").all { it in device.texts() })
        device.tap("닫기")
        assertFalse("배달 기사님이 출발했어요." in device.texts())
        assertNull(PopupStore.get().popupMessage.get())
        assertEquals(0 to 4, user().alert to user().unread) // closed and read

        device.deliver("full alert uc-settle=정산서를 다시 보내드렸어요.")
        assertTrue("정산서를 다시 보내드렸어요." in device.texts())
        device.tap("닫기")
        assertFalse("정산서를 다시 보내드렸어요." in device.texts())
        assertEquals(1 to 5, user().alert to user().unread) // an alert is closed unread

        device.deliver("full alert uc-settle=세금계산서도 첨부했어요.")
        device.tap("세금계산서도 첨부했어요.")
        assertEquals("ChatActivity", device.activity!!.javaClass.simpleName)
        assertTrue(device.texts().toString(), listOf("이도윤", "정산서를 다시 보내드렸어요.", "세금계산서도 첨부했어요.").all { it in device.texts() })
        assertEquals(0 to 2, user().alert to user().unread)
        device.back()
        assertEquals("LoungeActivity", device.activity!!.javaClass.simpleName)
    }
}
