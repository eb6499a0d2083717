// Stand-in for the bundled chat SDK's bubble popup option: the screen edge it sits on and its distance from it.
package io.channel.plugin.android.open.option

import io.channel.plugin.android.enumerate.BubblePosition

class BubbleOption @JvmOverloads constructor(
    val position: BubblePosition = BubblePosition.TOP,
    val pixelsYMargin: Float = 0f,
)
