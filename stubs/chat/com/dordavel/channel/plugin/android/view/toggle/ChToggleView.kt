// Stand-in for the bundled chat SDK's toggle: it tells its listener whether a change came from the user.
package com.dordavel.channel.plugin.android.view.toggle

import android.content.Context
import android.util.AttributeSet
import android.widget.Switch

class ChToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.switchStyle,
) : Switch(context, attrs, defStyleAttr) {
    private var fromUser = true
    private var listener: ((ChToggleView, Boolean, Boolean) -> Unit)? = null

    init {
        setOnCheckedChangeListener { _, checked -> listener?.invoke(this, checked, fromUser) }
    }

    fun setChecked(checked: Boolean, isUser: Boolean) {
        fromUser = isUser
        isChecked = checked
        fromUser = true
    }

    fun setOnCheckedValueChangedListener(listener: (ChToggleView, Boolean, Boolean) -> Unit) {
        this.listener = listener
    }
}
