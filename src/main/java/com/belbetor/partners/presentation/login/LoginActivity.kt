/*
 * All routing happens in onCreate. The server-change check runs first. Then a stored token sends
 * the user to MainActivity and this activity finishes; otherwise LoginRoute is shown, with
 * callbacks that start MainActivity, open a URL in WebViewActivity, or open the dialer through an
 * ACTION_DIAL intent that carries no number.
 */
package com.belbetor.partners.presentation.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.belbetor.partners.design.theme.PartnersTheme
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.presentation.main.MainActivity
import com.belbetor.partners.presentation.webview.WebViewActivity
import com.belbetor.partners.util.network.PartnersServerChangeManager.checkServerChangeRequest
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Launcher: handles a devpartners server-change link, goes straight on when a token is stored,
 * else shows the login screen.
 */
@AndroidEntryPoint(ComponentActivity::class)
class LoginActivity : Hilt_LoginActivity() {

    @Inject
    lateinit var networkPreference: NetworkPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkServerChangeRequest()

        // Only emptiness is checked, so any non-empty stored token skips the login screen.
        if (networkPreference.token.isNotEmpty()) {
            MainActivity.startActivity(this)
            // finish drops the login screen from the back stack, and return keeps setContent from
            // running on an activity that is closing.
            finish()
            return
        }

        setContent {
            PartnersTheme {
                LoginRoute(
                    loginToMainActivity = {
                        MainActivity.startActivity(this)
                        finish()
                    },
                    loginToWebViewActivity = { url ->
                        WebViewActivity.startActivity(this, url)
                    },
                    loginToCallActivity = {
                        startActivity(Intent(Intent.ACTION_DIAL))
                    }
                )
            }
        }
    }

    companion object {
        /**
         * The intent carries no flags, so activities that are already open stay beneath the new
         * one.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
