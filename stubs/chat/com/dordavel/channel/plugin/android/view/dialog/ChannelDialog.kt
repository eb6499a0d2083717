// Stand-in for the bundled chat SDK's dialog: a title, a description and a row of buttons.
package com.dordavel.channel.plugin.android.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.enumerate.ButtonType
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.model.color.ColorSpec

class ChannelDialog(private val context: Context) {
    private val dialog = Dialog(context)
    private val title = TextView(context).apply { textSize = 18f }
    private val description = TextView(context)
    private val buttons = LinearLayout(context)

    init {
        dialog.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(title)
            addView(description)
            addView(buttons)
        })
    }

    fun setTitle(text: String?) = apply { title.text = text }

    fun setDescription(text: String?) = apply { description.text = text }

    fun addButton(type: ButtonType) = addButton(
        translate(type.key, context),
        ColorSpec.Semantic(R.color.ch_bg_black_lighter),
        ColorSpec.Semantic(R.color.ch_txt_black_darkest),
    ) {}

    fun addButton(title: String, backgroundColor: ColorSpec, textColor: ColorSpec, onClick: () -> Unit) = apply {
        val button = TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            setPadding(24, 24, 24, 24)
            setBackgroundColor(backgroundColor.toColorInt(context))
            setTextColor(textColor.toColorInt(context))
            setOnClickListener {
                dialog.dismiss()
                onClick()
            }
        }
        buttons.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
    }

    fun allowBackpress(allow: Boolean) = apply { dialog.setCancelable(allow) }

    fun setCanceledOnTouchOut(cancel: Boolean) = apply { dialog.setCanceledOnTouchOutside(cancel) }

    fun show() = dialog.show()
}
