package com.belbetor.partners.chat

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.enumerate.ActionType
import com.dordavel.channel.plugin.android.global.Action
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.device.Device

/** J22: the messenger lounge opens over the app with its tabs and badges; a tab tap turns the pager; close ends it. */
@RunWith(RobolectricTestRunner::class)
class LoungeTest {
    private val events = ArrayList<ActionType>()
    private val listener: (ActionType) -> Unit = { events += it }

    @After
    fun tearDown() {
        Action.removeListener(listener)
        Device.untrapExit()
    }

    @Test
    fun lounge_tabsSwitchPages_badgesCount_closeFiresMessengerClosed() {
        val device = Device().boot()
        device.launch() // the login screen boots the messenger's user
        Action.addListener(listener)

        device.messenger()
        val lounge = device.activity!!
        assertEquals("LoungeActivity", lounge.javaClass.simpleName)
        val pager = lounge.findViewById<ViewPager>(R.id.chPagerScreen)!!
        // the Chats tab: the user's alert count and unread count
        assertEquals(listOf("홈", "1", "5", "대화", "설정"), texts(lounge.findViewById<View>(R.id.chNavigationTab)!!))
        assertEquals(0, pager.currentItem)

        device.tap("대화")
        assertEquals(1, pager.currentItem)
        device.tap("설정")
        assertEquals(2, pager.currentItem)
        device.tap("홈")
        assertEquals(0, pager.currentItem)

        device.tap("닫기")
        assertTrue(lounge.isFinishing)
        assertEquals(listOf(ActionType.MESSENGER_CLOSED), events)
    }
}

/** The texts shown inside a view. */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.isShown && it.isNotEmpty() })
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
