package com.belbetor.partners.chat

import android.text.format.DateFormat
import android.view.View
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.UserStore
import com.dordavel.channel.plugin.android.stub.ChatBackend
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenContract
import io.channel.plugin.android.util.TimeUtils
import io.channel.plugin.android.view.loadingbox.model.ErrorState
import io.channel.plugin.android.view.loadingbox.model.LoadingState
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.device.Device

/** J23: the lounge home loads through its presenter and follows what the user does. */
@RunWith(RobolectricTestRunner::class)
class LoungeHomeTest {
    @After
    fun tearDown() = Device.untrapExit()

    @Test
    fun home_showsTheChannelsCardsAndUnreadStack_readAllLeaveAndRefresh() {
        val device = Device().boot()
        device.launch()
        device.messenger()
        // the home page's texts (the pager also holds the chats page)
        fun home() = texts(device.activity!!.findViewById<View>(R.id.chLoadWrapperHomeScreen)!!)
        val lounge = device.activity!!
        var texts = home()

        assertTrue(lounge.findViewById<View>(R.id.chViewHomeScreenBrandCoverImage)!!.isShown)
        // main chat card: the latest open chat, said by its assignee
        assertTrue(texts.toString(), "김하늘" in texts && "주문 취소 요청 확인했습니다. 잠시만 기다려 주세요." in texts)
        // unread stack: the other chats with badges, none older than 30 days
        assertTrue(texts.toString(), "이번 달 정산 내역을 메일로 보내드렸어요." in texts && "운영시간은 평일 09:00~18:00입니다." in texts)
        assertFalse(texts.toString(), "지난 달 배달 문의 답변드립니다." in texts)
        assertTrue(texts.toString(), listOf("카카오톡 채널", "LINE", "https://help.partners.example", "@partners.official · 게시물 12개").all { it in texts })

        device.tap("LINE")
        assertTrue(device.log.toString(), "https://help.partners.example/connect/line" in device.log)

        device.tap("모두 읽음")
        assertFalse(lounge.findViewById<View>(R.id.chStackHomeScreenUnreadChats)!!.isShown)
        assertEquals(0, UserStore.get().user.get()!!.unread)

        // leaving the main chat brings the welcome card with its new-chat button
        lounge.findViewById<View>(R.id.chViewMainChat)!!.performLongClick()
        device.settle()
        device.tap("나가기")
        texts = home()
        assertFalse(texts.toString(), "주문 취소 요청 확인했습니다. 잠시만 기다려 주세요." in texts)
        assertTrue(texts.toString(), "안녕하세요, 파트너스 고객센터입니다. 궁금한 점을 남겨 주세요." in texts)
        val channel = ChannelStore.get().channelState.get()!!
        val button = if (channel.inOperation == true) "새 문의하기"
        else TimeUtils.formatOperationTime(lounge, "ko", DateFormat.is24HourFormat(lounge), channel.nextOperatingAt!!)
        assertTrue("$button / $texts", button in texts)

        // opened while the chat server cannot be reached: the error view; refresh loads once it is back
        ChatBackend.reachable = false
        device.tap("닫기")
        device.messenger()
        assertEquals(listOf("불러오지 못했어요", "새로고침"), home())
        ChatBackend.reachable = true
        device.tap("새로고침")
        assertTrue(home().toString(), "안녕하세요, 파트너스 고객센터입니다. 궁금한 점을 남겨 주세요." in home())

        // the Instagram card fails to load: its error line replaces the spinner
        val wrapper = device.activity!!.findViewById<View>(R.id.chLoadWrapperHomeScreen)!!
        val view = generateSequence(wrapper.parent) { it.parent }.filterIsInstance<HomeScreenContract.View>().first()
        view.onLoungeMediaStateChange(LoadingState)
        view.onLoungeMediaStateChange(ErrorState(IOException("offline")))
        assertTrue(device.activity!!.findViewById<View>(R.id.chViewHomeScreenInstagramError)!!.isShown)
    }
}
