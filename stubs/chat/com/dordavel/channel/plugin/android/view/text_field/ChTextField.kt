// Stand-in for the bundled chat SDK's text field: reports each text change, hint by translation key.
package com.dordavel.channel.plugin.android.view.text_field

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import io.channel.plugin.android.extension.translate

class ChTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : EditText(context, attrs, defStyleAttr) {
    fun setWatchedTextChangedListener(listener: (String) -> Unit) {
        doAfterTextChanged { listener(it?.toString().orEmpty()) }
    }

    fun setHintTextKey(key: String?) {
        if (key != null) hint = translate(key, context)
    }
}
