// Stand-in for the bundled chat SDK's close button: dark (light text on a dark shade, over images) or light.
package io.channel.plugin.android.view.button

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dordavel.channel.plugin.android.R

class CancelButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    enum class Type { Dark, Light }

    init {
        gravity = Gravity.CENTER
        setPadding(24, 12, 24, 12)
        setText(R.string.ch_label_close)
        setType(Type.Light)
    }

    fun setType(type: Type) {
        val dark = type == Type.Dark
        setTextColor(if (dark) Color.WHITE else ContextCompat.getColor(context, R.color.ch_txt_black_darkest))
        setBackgroundColor(if (dark) ContextCompat.getColor(context, R.color.ch_bgtxt_absolute_black_light) else Color.TRANSPARENT)
    }
}
