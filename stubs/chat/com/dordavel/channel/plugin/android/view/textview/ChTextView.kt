// Stand-in for the bundled chat SDK's text view: texts by translation key or TextSpec, colours by ColorSpec.
package com.dordavel.channel.plugin.android.view.textview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.color.ColorSpec
import io.channel.plugin.android.model.text.TextSpec

open class ChTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TextView(context, attrs, defStyleAttr) {
    fun setTextKey(key: String?) {
        text = key?.let { translate(it, context) }
    }

    fun setTextSpec(spec: TextSpec) {
        text = when (spec) {
            is TextSpec.Plain -> spec.text
            is TextSpec.Translate -> translate(spec.key, context)
        }
    }

    fun setTextColor(color: ColorSpec) = setTextColor(color.toColorInt(context))
}
