/*
 * Replaces the alpha channel of a color int with a ratio scaled to the 0–255 range.
 */
@file:JvmName("ColorUtils")

package io.channel.plugin.android.util

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

@ColorInt
internal fun @receiver:ColorInt Int.setAlpha(alphaRatio: Double): Int {
    require(alphaRatio in 0.0..1.0) { "alphaRatio must be between 0.0 and 1.0 [input : $alphaRatio]" }
    // Truncates rather than rounds: 0.5 gives 127.5, which becomes 127, so only 1.0 yields 255.
    val alpha: Int = (alphaRatio * 255).toInt()
    return ColorUtils.setAlphaComponent(this, alpha)
}
