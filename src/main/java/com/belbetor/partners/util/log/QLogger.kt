package com.belbetor.partners.util.log

import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

/**
 * Debug log: prints only when the app is debuggable, as found by debugModeCheck at start.
 */
object QLogger {
    private const val TAG = "Partners"
    private var isDebug = false

    fun debugModeCheck(context: Context) {
        isDebug = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    fun v(message: String) {
        if (isDebug) Log.v(TAG, message)
    }
}
