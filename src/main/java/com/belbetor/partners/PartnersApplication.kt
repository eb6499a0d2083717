/*
 * Starts the chat SDK, the logger's debug-mode check and server selection when the process
 * launches. It also acts as the AuthFailureHandler, which sends the user back to login with a
 * toast when the token expires.
 */
package com.belbetor.partners

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.belbetor.partners.data.intercepter.AuthFailureHandler
import com.belbetor.partners.presentation.login.LoginActivity
import com.belbetor.partners.util.log.QLogger
import com.belbetor.partners.util.network.PartnersServerChangeManager
import com.dordavel.channel.plugin.android.ChannelIO
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class PartnersApplication : Hilt_PartnersApplication(), AuthFailureHandler {
    override fun onCreate() {
        super.onCreate()
        ChannelIO.initialize(this)
        QLogger.debugModeCheck(this)
        PartnersServerChangeManager.init(this)
    }

    override fun onAuthFailure() {
        // Posting to the main looper runs the toast and activity start on the UI thread, whichever
        // thread calls onAuthFailure.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(this, "토큰이 만료되었습니다. 다시 로그인 해주세요.", Toast.LENGTH_LONG).show()
            val intent = Intent(this, LoginActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK drops the existing back stack, so Back cannot return to
                // screens that needed the token. NEW_TASK is required when starting from the
                // application context.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
        }
    }
}
