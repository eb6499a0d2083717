/*
 * Picks the API base URL for non-prod builds and lets a deep link switch it at runtime. init must
 * run first: it stores the application context that both lazy preference lookups need, then loads
 * the saved URL. A matching VIEW intent rewrites the URL, persists it, wipes the partners
 * preferences and restarts the process so the app comes back up against the new server.
 */
package com.belbetor.partners.util.network

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.Toast
import androidx.activity.ComponentActivity
import com.belbetor.partners.util.BuildConfig
import com.belbetor.partners.util.di.entrypoint.PartnersUtilEntryPoint
import dagger.hilt.EntryPoints

object PartnersServerChangeManager {
    private const val DEV_BASE_URL = "https://dev-api.service.example/"
    private const val STAGE_BASE_URL = "https://stage-api.service.example/"
    private const val PROD_BASE_URL = "https://prod-api.service.example/"
    private const val PROD_2_BASE_URL = "https://prod-api-2.service.example/"
    private const val CURRENT_BASE_URL_PREFERENCE_KEY = "CURRENT_BASE_URL_PREFERENCE_KEY"


    /**
     * Set by init; reading it, or either lazy preference, before init throws
     * UninitializedPropertyAccessException.
     */
    @SuppressLint("StaticFieldLeak")
    private lateinit var applicationContext: Context

    private val serverChangeSharedPreferences: SharedPreferences by lazy {
        EntryPoints.get(applicationContext, PartnersUtilEntryPoint::class.java)
            .getPartnersChangeServerPreference()
    }

    /**
     * Stays at the stage URL until init loads the saved value; checkServerChangeRequest overwrites
     * it in memory.
     */
    private var CURRENT_BASE_URL: String = STAGE_BASE_URL

    private val partnersSharedPreferences: SharedPreferences by lazy {
        EntryPoints.get(applicationContext, PartnersUtilEntryPoint::class.java)
            .getPartnersPreference()
    }

    fun init(context: Application) {
        applicationContext = context.applicationContext
        CURRENT_BASE_URL = serverChangeSharedPreferences.getString(
            CURRENT_BASE_URL_PREFERENCE_KEY,
            STAGE_BASE_URL
        ) ?: STAGE_BASE_URL
    }

    fun returnBaseServerUrl(): String {
        // Prod builds ignore the stored or deep-linked URL, so switching only affects other
        // flavors.
        return if (BuildConfig.FLAVOR == BuildFlavor.PROD.flavor) {
            PROD_BASE_URL
        } else {
            CURRENT_BASE_URL
        }
    }

    fun getCurrentServerFlavorForChannelTalk(): String {
        // Matches by string equality, so both prod URLs fall to the else branch and yield an empty
        // string.
        return when (CURRENT_BASE_URL) {
            DEV_BASE_URL -> {
                BuildFlavor.DEV.flavor
            }

            STAGE_BASE_URL -> {
                BuildFlavor.STAGE.flavor
            }

            else -> {
                ""
            }
        }
    }

    fun ComponentActivity.checkServerChangeRequest() {
        if (BuildConfig.FLAVOR == BuildFlavor.PROD.flavor) return

        // Only a VIEW intent whose scheme is devpartners, ignoring case, triggers a switch; other
        // launches change nothing.
        this.let { activity ->
            if (Intent.ACTION_VIEW == activity.intent.action &&
                "devpartners".equals(activity.intent.scheme, ignoreCase = true)
            ) {
                val hostName = activity.intent.data?.getQueryParameter("host")
                // A missing or unknown host also selects prod, e.g. host=qa ends on the prod URL.
                when (hostName) {
                    BuildFlavor.DEV.flavor -> {
                        CURRENT_BASE_URL = DEV_BASE_URL
                    }

                    BuildFlavor.STAGE.flavor -> {
                        CURRENT_BASE_URL = STAGE_BASE_URL
                    }

                    BuildFlavor.PROD_2.flavor -> {
                        CURRENT_BASE_URL = PROD_2_BASE_URL
                    }

                    BuildFlavor.PROD.flavor -> {
                        CURRENT_BASE_URL = PROD_BASE_URL
                    }

                    else -> {
                        CURRENT_BASE_URL = PROD_BASE_URL
                    }
                }
                serverChangeSharedPreferences.edit().run {
                    putString(CURRENT_BASE_URL_PREFERENCE_KEY, CURRENT_BASE_URL)
                    // commit writes synchronously, so the new URL is on disk before the process
                    // exits during the restart below.
                    commit()
                }
                Toast.makeText(
                    activity,
                    "$hostName 서버로 전환 중 입니다.\n로그인 화면이 나올때까지 기다려주세요",
                    Toast.LENGTH_LONG
                ).show()
                clearAndRestartPartnersApp()
            }
        }
    }

    private fun clearAndRestartPartnersApp() {
        // Every entry in the partners preferences is removed, also synchronously, before the
        // restart.
        partnersSharedPreferences.edit().run {
            clear()
            commit()
        }

        applicationContext.packageManager.getLaunchIntentForPackage(
            applicationContext.packageName
        ).also { intent ->
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // CLEAR_TASK together with NEW_TASK drops the existing task so the launch activity
            // starts alone.
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent?.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            applicationContext.startActivity(intent)
        }
        // Ends the process so this object is rebuilt and init rereads the persisted URL.
        Runtime.getRuntime().exit(0)
    }

    /**
     * Flavor strings are compared both with BuildConfig.FLAVOR and with the deep link's host
     * parameter.
     */
    enum class BuildFlavor(val flavor: String) {
        PROD("prod"), PROD_2("prod_2"), STAGE("stage"), DEV("dev")
    }
}
