/*
 * Opens the lounge at a fixed chat-server clock through loungeAt, switches to the settings tab and
 * checks the language and version shown there. It then walks the language selector round trip and
 * the translation toggle, which is checked in both SettingsStore and PrefSupervisor. Last come the
 * two unsubscribe toggles, whose confirm dialog is taken once with yes and once with no.
 */
package com.belbetor.partners.chat

import android.view.View
import android.widget.CompoundButton
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.store.UserStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.device.Device
import stub.server.PartnersStubServer

/** J25: the settings tab: header, language, stored toggles, unsubscribe toggles with their dialog, version. */
@RunWith(RobolectricTestRunner::class)
class LoungeSettingsTest {
    /**
     * JUnit builds one instance per test method, so each test runs against its own server, started
     * here and shut down in tearDown.
     */
    private val server = PartnersStubServer().apply { start() }

    @After
    fun tearDown() {
        server.shutdown()
        Device.untrapExit()
    }

    @Test
    fun settings_headerLanguageTogglesAndUnsubscribeDialogs() {
        val device = loungeAt(server, "2026-12-21T10:00+09:00")
        device.tap("설정")
        val lounge = device.activity!!
        // Texts are read only from the settings page's own view, so other pager pages cannot
        // satisfy the checks.
        fun settings() = texts(lounge.findViewById<View>(R.id.chLoadWrapperSettings)!!)
        assertTrue(settings().toString(), listOf("한국어", "v11.0.1").all { it in settings() })

        device.tap("언어")
        assertEquals("LanguageSelectorActivity", device.activity!!.javaClass.simpleName)
        device.tap("English")
        assertTrue(settings().toString(), "English" in settings())
        // The chosen language is checked both on screen and in SettingsStore.
        assertEquals("en", SettingsStore.get().language.get())

        // The current value is read first, so the test asserts a flip whatever the stored default
        // is.
        val translation = SettingsStore.get().showTranslation.get()
        device.tap("번역 보기")
        assertEquals(!translation, SettingsStore.get().showTranslation.get())
        assertEquals(!translation, PrefSupervisor.isEnabledTranslate(lounge))

        device.tap("문자 수신 거부")
        assertTrue(device.texts().toString(), "수신을 거부할까요?" in device.texts())
        // Confirming the dialog sets the user's texting flag.
        device.tap("예")
        assertTrue(UserStore.get().user.get()!!.unsubscribeTexting)

        device.tap("이메일 수신 거부")
        // Declining leaves both the switch and the user's email flag unset.
        device.tap("아니요")
        assertFalse(lounge.findViewById<CompoundButton>(R.id.chSwitchSettingsEmailSubscribe)!!.isChecked)
        assertFalse(UserStore.get().user.get()!!.unsubscribeEmail)
    }
}
