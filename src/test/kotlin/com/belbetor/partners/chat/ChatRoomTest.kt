/*
 * Boots the stub device, opens the messenger over the app's first screen and taps the latest chat
 * so that its chat room opens. It then checks the header against the live channel state in
 * ChannelStore, opens the notice banner and checks the operation-times panel it reveals.
 */
package com.belbetor.partners.chat

import android.text.format.DateFormat
import com.dordavel.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.util.TimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stub.device.Device

/** J27: a chat opened from the lounge shows its header (assignee, operation line), the operation times and the notice banner. */
// native graphics: the banner's two-line ellipsis needs real text layout
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatRoomTest {
    @After
    fun tearDown() = Device.untrapExit()

    @Test
    fun chatRoom_headerNamesTheAssignee_bannerExpands_operationTimesOpen() {
        val device = Device().boot()
        device.launch()
        device.messenger()
        device.tap("주문 취소 요청 확인했습니다. 잠시만 기다려 주세요.")
        val chat = device.activity!!
        assertEquals("ChatActivity", chat.javaClass.simpleName)
        val channel = ChannelStore.get().channelState.get()!!
        // The expected second header line depends on the channel's live state. In operation it is
        // the fixed reply-time text. Otherwise it is TimeUtils' formatted next opening time, using
        // the device's 12/24-hour setting, so the test holds at any hour. Out of operation,
        // nextOperatingAt must be set.
        val line = if (channel.inOperation == true) "보통 몇 분 내 답변해요"
        else TimeUtils.formatOperationTime(chat, "ko", DateFormat.is24HourFormat(chat), channel.nextOperatingAt!!)
        val texts = device.texts()
        // The slice takes the name and the text right after it, so the operation line must follow
        // the assignee directly. A missing name gives index -1, and subList throws.
        assertEquals(texts.toString(), listOf("김하늘", line), texts.subList(texts.indexOf("김하늘"), texts.indexOf("김하늘") + 2))
        assertTrue(texts.toString(), "더보기" in texts && channel.notice in texts)

        device.tap("더보기")
        assertTrue("접기" in device.texts())
        device.tap("운영시간 보기")
        // The day rows must match exactly, including the two spaces before the hours.
        assertTrue(device.texts().toString(), listOf("Asia/Seoul 기준", "월요일  09:00 ~ 18:00", "금요일  09:00 ~ 18:00").all { it in device.texts() })
        // A weekend day has no row.
        assertFalse("토요일  09:00 ~ 18:00" in device.texts())
    }
}
