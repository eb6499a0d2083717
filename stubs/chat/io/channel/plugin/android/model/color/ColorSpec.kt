// Stand-in for the bundled chat SDK's colour spec: a colour resource, a literal colour or none.
package io.channel.plugin.android.model.color

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

sealed class ColorSpec {
    data class Semantic(@ColorRes val resId: Int) : ColorSpec()
    data class Argb(@ColorInt val argb: Int) : ColorSpec()
    object TRANSPARENT : ColorSpec()

    @ColorInt
    fun toColorInt(context: Context): Int = when (this) {
        is Semantic -> ContextCompat.getColor(context, resId)
        is Argb -> argb
        TRANSPARENT -> 0
    }
}
