/*
 * Checks the chat SDK's life cycle: booting the device registers the app with ChannelIO,
 * mainScreenChannelTalkBoot fills the user and channel stores from the mart's id, name and phone
 * number, and ChannelIO.shutdown empties both again.
 */
package com.belbetor.partners.chat

import com.belbetor.partners.util.channeltalk.ChannelTalkBootManager
import com.belbetor.partners.util.network.PartnersServerChangeManager
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.UserStore
import io.channel.plugin.android.open.model.Appearance
import io.channel.plugin.android.store.AppearanceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.device.Device

/** J21: the app's start initializes the chat SDK; the dashboard's boot fills its stores; shutdown empties them. */
@RunWith(RobolectricTestRunner::class)
class ChatEntryTest {
    @After
    fun tearDown() = Device.untrapExit()

    @Test
    fun bootWithTheMartFillsUserAndChannelAndShutdownResetsThem() {
        val device = Device().boot()
        assertSame(device.app, ChannelIO.application)

        ChannelTalkBootManager.mainScreenChannelTalkBoot(martId = 101, martName = "한빛마트", martPhoneNumber = "02-123-4567")

        val user = UserStore.get().user.get()!!
        // The member id joins the mart id and the server flavor as strings, so 101 is followed
        // directly by the flavor's suffix rather than added to anything.
        assertEquals("101" + PartnersServerChangeManager.getCurrentServerFlavorForChannelTalk(), user.memberId)
        assertEquals("한빛마트", user.name)
        assertEquals("02-123-4567", user.getProfileValue("landlineNumber"))
        // The alert and unread counts, the channel name and the light appearance are not passed in
        // by this test; they come from the boot itself.
        assertEquals(1, user.alert)
        assertEquals(5, user.unread)
        assertEquals("파트너스 고객센터", ChannelStore.get().channelState.get()?.name)
        assertEquals(Appearance.LIGHT, AppearanceStore.getCurrentAppearance())

        // Shutdown must clear the user as well as the channel state; each store is checked for
        // null afterwards.
        ChannelIO.shutdown()
        assertNull(UserStore.get().user.get())
        assertNull(ChannelStore.get().channelState.get())
    }
}
