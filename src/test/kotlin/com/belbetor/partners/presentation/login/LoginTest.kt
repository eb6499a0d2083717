/*
 * Robolectric tests of the login screen and the session around it, against a stub server and a
 * booted stub device. They cover the disabled login button, the mismatch message and password
 * visibility, and the stored mart id and tokens. They also cover the external pages and dial
 * intent, token reissue when tokens expire, and deep links that switch the base server URL and
 * restart the app. The session getter only works while MainActivity is the current activity.
 */
package com.belbetor.partners.presentation.login

import com.belbetor.partners.presentation.main.MainActivity
import com.belbetor.partners.util.network.PartnersServerChangeManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stub.device.Device
import stub.server.PartnersStubServer

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginTest {
    private val server = PartnersStubServer().apply { start() }
    private val device = Device(server).boot()
    private val mismatch = "아이디 또는 비밀번호가 일치하지 않습니다."
    /**
     * Read again on each access from whichever MainActivity is current, so it casts and fails on
     * any other screen.
     */
    private val session get() = (device.activity as MainActivity).networkPreference

    @After
    fun tearDown() {
        server.shutdown()
        Device.untrapExit()
    }

    private fun until(what: String, done: () -> Boolean) {
        // Polls up to 40 times with 100 ms pauses, then fails with the device log.
        repeat(40) { if (done()) return; device.pause(100) }
        throw AssertionError("$what\n${device.log}")
    }

    private fun logIn() {
        device.launch()
        device.type("아이디", "hanbit")
        device.type("비밀번호", "hanbit1234!")
        device.tap("로그인")
        until("main screen") { device.activity is MainActivity && "주문관리" in device.texts() }
    }

    @Test
    fun seedAccountLogsInAndAWrongPasswordShowsTheMismatch() {
        device.launch()
        device.type("아이디", "hanbit")
        // With no password the tap is logged as hitting a disabled button, and nothing is sent.
        device.tap("로그인") // no password yet: the button is disabled
        assertTrue("tapped '로그인' (disabled)" in device.log)
        device.type("비밀번호", "wrong")
        device.tap("로그인")
        until("mismatch") { mismatch in device.texts() }
        // The five letters of the wrong password show as five bullets until the visibility icon is
        // tapped.
        assertTrue("•••••" in device.texts())
        device.tap("password mode icon")
        assertTrue("wrong" in device.texts())
        // The mismatch stays while the field holds the password that failed. Any other value, as
        // in the next lines, clears it.
        device.type("#1", "wrong") // the failed password again: the mismatch stays
        assertTrue(mismatch in device.texts())
        device.type("#1", "hanbit1234!")
        assertFalse(mismatch in device.texts())
        device.tap("로그인")
        until("main screen") { device.activity is MainActivity }
        // The seed account belongs to mart 101, and both tokens are stored on success.
        assertEquals(101, session.martId)
        assertTrue(session.token.isNotEmpty() && session.refreshToken.isNotEmpty())

        // Relaunching with a stored token skips the login screen.
        device.launch() // a stored token goes straight on
        assertTrue(device.activity is MainActivity)
    }

    @Test
    fun inquiryAndManualOpenTheirPagesAndCustomerCenterDials() {
        device.launch()
        device.tap("입점 문의")
        assertTrue(device.log.toString(), "(web https://www.market.example/contactus)" in device.texts())
        device.back()
        device.tap("매뉴얼 바로가기")
        assertTrue("(web https://docs.channel.io/partners)" in device.texts())
        device.back()
        device.tap("고객센터")
        // The customer-center button only fires a dial intent and leaves the login screen in
        // place.
        assertTrue("→ intent android.intent.action.DIAL" in device.log)
        assertTrue(device.activity is LoginActivity)
    }

    @Test
    fun anExpiredTokenIsReissuedOnceAndAFailedReissueReturnsToLogin() {
        logIn()
        val first = session.token
        server.expireAllTokens()
        device.tap("reload")
        // The reload meets the expired token, and the test waits until a reissued token is stored
        // while MainActivity stays.
        until("reissued") { session.token != first }
        assertTrue(device.activity is MainActivity)

        server.expireAllTokens() // my page asks for mart and POS info at once: one reissue serves both
        device.tap("actions_icon")
        until("my page") { "한빛마트 예시점" in device.texts() }
        assertTrue(device.activity is MainActivity)
        device.back()

        // With the refresh token expired too, reissue fails, so the app shows the expiry toast and
        // returns to login.
        server.expireAllTokens(refreshToo = true)
        device.tap("reload")
        until("login screen") { device.activity is LoginActivity }
        assertTrue(ShadowToast.showedToast("토큰이 만료되었습니다. 다시 로그인 해주세요."))
        device.back() // the back stack was cleared
        // Going back from login leaves no activity, which shows the back stack was cleared.
        assertEquals(null, device.activity)
    }

    @Test
    fun aServerChangeLinkStoresTheServerClearsTheSessionAndRestarts() {
        logIn()
        // A linked map keeps the hosts in a fixed order, so each deep link is checked in turn.
        val urls = linkedMapOf(
            "stage" to "https://stage-api.service.example/", "prod" to "https://prod-api.service.example/",
            "prod_2" to "https://prod-api-2.service.example/", "dev" to "https://dev-api.service.example/",
        )
        for ((host, url) in urls) {
            // Each link must store its URL under the preference key, make
            // PartnersServerChangeManager return it, clear the token and land on LoginActivity.
            device.launch("devpartners://change?host=$host")
            val stored = device.app.getSharedPreferences("PARTNERS_SEVER_CHANGE_SHARED_PREFERENCE_KEY", 0)
            assertEquals(url, stored.getString("CURRENT_BASE_URL_PREFERENCE_KEY", null))
            assertEquals(url, PartnersServerChangeManager.returnBaseServerUrl())
            assertTrue((device.activity as LoginActivity).networkPreference.token.isEmpty())
        }
        // Splitting on the process-end entry gives one more part than entries, so 4 means one
        // restart per link.
        assertEquals(4, device.log.split("the app ended its process").size - 1)
        device.type("아이디", "hanbit") // the restarted app calls the stored (unreachable) server
        device.type("비밀번호", "hanbit1234!")
        device.tap("로그인")
        // The login goes to the stored server and fails with the network-error toast, leaving the
        // screen on login.
        until("network error") { ShadowToast.showedToast("네트워크 에러가 발생하였습니다.") }
        assertTrue(device.activity is LoginActivity)
    }
}
