// Stand-in for the bundled chat SDK's utilities (sizes, texts, intents, clipboard, clock, popup alarm).
package com.dordavel.channel.plugin.android.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.enumerate.LinkType
import io.channel.plugin.android.extension.translate

object Utils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** A badge count; with limit, anything above 99 reads "99+". */
    @JvmStatic
    fun getCount(count: Int, limit: Boolean): String = if (limit && count > 99) "99+" else count.toString()
}

object ResUtils {
    @JvmStatic
    fun getString(key: String): String = ChannelIO.application?.let { translate(key, it) } ?: key

    @JvmStatic
    fun getUnknown(context: Context): String = context.getString(R.string.ch_common_unknown)

    @JvmStatic
    fun getDimen(context: Context, id: Int): Float = context.resources.getDimension(id)
}

object Executor {
    @JvmStatic
    fun canCall(context: Context) = context.packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

    @JvmStatic
    fun openCall(context: Context, phoneNumber: String) = start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))

    @JvmStatic
    fun openExternalBrowser(context: Context, url: String) = start(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    @JvmStatic
    fun executeLinkAction(context: Context, url: String, type: LinkType) = openExternalBrowser(context, url)

    @JvmStatic
    fun handleLinkButtonAction(context: Context, url: String) = openExternalBrowser(context, url)

    private fun start(context: Context, intent: Intent) =
        context.startActivity(if (context is Activity) intent else intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

object ClipboardUtils {
    @JvmStatic
    fun copyToClipBoard(text: String?): Boolean {
        val app = ChannelIO.application ?: return false
        if (text.isNullOrEmpty()) return false
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", text))
        return true
    }
}

object TimeUtils {
    @JvmStatic
    fun getCurrentTime(): Long = System.currentTimeMillis()
}

object IntentUtils {
    @JvmStatic
    fun setNextActivity(context: Context, activity: Class<out Activity>) = NextActivity(context, Intent(context, activity))

    class NextActivity(private val context: Context, private val intent: Intent) {
        fun startActivity() = context.startActivity(intent)
    }
}

/** The alarm of an in-app popup: the phone vibrates for the given time. */
object AlarmCenter {
    @JvmStatic
    fun alarm(context: Context, milliseconds: Long) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as? android.os.Vibrator)?.vibrate(milliseconds)
    }
}
