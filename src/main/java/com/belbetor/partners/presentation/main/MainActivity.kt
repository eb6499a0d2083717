/*
 * Hosts the main Compose screen and maps its callbacks to navigation: logout opens login and
 * closes this screen, the channel button opens the ChannelIO messenger, and web links open a
 * WebView activity with the given URL.
 */
package com.belbetor.partners.presentation.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.belbetor.partners.design.theme.PartnersTheme
import com.belbetor.partners.domain.preference.NetworkPreference
import com.belbetor.partners.presentation.login.LoginActivity
import com.belbetor.partners.presentation.webview.WebViewActivity
import com.dordavel.channel.plugin.android.ChannelIO
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects fields during super.onCreate, so networkPreference is usable only after that call.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var networkPreference: NetworkPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setMainScreen()
    }

    private fun setMainScreen() {
        setContent {
            PartnersTheme {
                // Logout calls finish() after starting login so this activity leaves the back
                // stack; the web-view callback keeps it open underneath.
                MainScreen(
                    networkPreference = networkPreference,
                    onLogout = {
                        LoginActivity.startActivity(this)
                        finish()
                    },
                    onChannelClick = {
                        ChannelIO.showMessenger(this)
                    },
                    onWebViewOpen = { url ->
                        WebViewActivity.startActivity(this, url)
                    }
                )
            }
        }
    }

    companion object {

        /**
         * Starts this activity with a plain explicit intent, with no extras or flags.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
