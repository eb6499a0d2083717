/*
 * Boots the stub device, launches the app and checks that the start lands on LoginActivity with
 * the id and password prompts and the login button.
 */
package com.belbetor.partners

import com.belbetor.partners.presentation.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.device.Device

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @After
    fun tearDown() = Device.untrapExit()

    @Test
    fun launcherShowsTheLoginScreen() {
        val device = Device().boot()
        device.launch()

        assertTrue(device.activity is LoginActivity)
        val texts = device.texts()
        // texts.toString() is the failure message, so a failed check prints every text found on
        // screen.
        assertTrue(texts.toString(), "아이디를 입력해 주세요." in texts)
        assertTrue(texts.toString(), "비밀번호를 입력해 주세요." in texts)
        assertTrue(texts.toString(), "로그인" in texts)
    }
}
