// Stand-in for the bundled chat SDK's small widgets: frame, tinted icon, avatar, message text, error view.
package io.channel.plugin.android.view.base

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.model.rest.Block
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.entity.ProfileEntity
import kotlin.math.abs

open class ChFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)

class ChImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    fun setTint(color: ColorSpec) {
        imageTintList = ColorStateList.valueOf(color.toColorInt(context))
    }
}

/** A profile's initial on a circle whose colour follows the name. */
class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundResource(R.drawable.ch_bg_avatar)
    }

    fun set(profile: ProfileEntity?) {
        val name = profile?.name.orEmpty()
        text = name.take(1).ifEmpty { "?" }
        backgroundTintList = ColorStateList.valueOf(PALETTE[abs(name.hashCode()) % PALETTE.size])
    }

    private companion object {
        val PALETTE = intArrayOf(0xFF3A6BE3.toInt(), 0xFF18A957.toInt(), 0xFFFF7A00.toInt(), 0xFF8A5CF5.toInt(), 0xFFE84C8B.toInt())
    }
}

class BlockTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    fun setBlocks(blocks: List<Block>) {
        text = blocks.mapNotNull { it.value }.joinToString("\n")
    }
}

class ChErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val refresh = TextView(context).apply {
        setText(R.string.ch_label_retry)
        setPadding(24, 16, 24, 16)
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply { setText(R.string.ch_label_load_error) })
        addView(refresh)
    }

    fun setOnErrorRefreshClickListener(listener: () -> Unit) = refresh.setOnClickListener { listener() }
}
