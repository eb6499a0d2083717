// Stand-in for the bundled chat SDK's link button under a message bubble.
package io.channel.plugin.android.presentation.common.message.view

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dordavel.channel.plugin.android.enumerate.LinkButtonColor

internal class PopupLinkButtonView(context: Context) : TextView(context) {
    init {
        gravity = Gravity.CENTER
        setPadding(16, 16, 16, 16)
    }

    fun setPopupButtonColor(color: LinkButtonColor) {
        setTextColor(color.textColorSpec.toColorInt(context))
        setBackgroundColor(ContextCompat.getColor(context, color.popupBackgroundRes))
    }
}
