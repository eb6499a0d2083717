/*
 * A search box view that wraps a text field from its inflated layout, forwards every watched text
 * change to a replaceable listener, and reads optional XML attributes for the hint key and the
 * leading icon size. The listener starts as a no-op, so text changes are dropped until a caller
 * assigns one.
 */
package com.dordavel.channel.plugin.android.view.text_field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSearchBinding
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseView

class ChSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChPluginViewSearchBinding>(context, attrs, defStyleAttr) {

    var onTextChangeListener: (String) -> Unit = ChSearchViewOnTextChangeListener

    init {
        binding.chTextFieldViewSearchKeyword.setWatchedTextChangedListener { query ->
            onTextChangeListener(query)
        }

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.ChSearchView).apply {
                try {
                    binding.chTextFieldViewSearchKeyword.setHintTextKey(getString(R.styleable.ChSearchView_ch_search_hintKey))

                    // When the attribute is absent the icon size falls back to 20dp converted to
                    // pixels through Utils.dpToPx.
                    val iconSize = getDimensionPixelSize(R.styleable.ChSearchView_ch_search_iconSize, Utils.dpToPx(context, 20f).toInt())
                    binding.chTextFieldViewSearchKeyword.setCompoundDrawablesRelative(
                        binding.chTextFieldViewSearchKeyword.compoundDrawablesRelative[0]?.apply {
                            // mutate() keeps the new bounds off other drawables that share its
                            // state. Only the start drawable is kept: the top, end and bottom
                            // slots are cleared. If there is no start drawable, all four slots
                            // become null.
                            mutate().setBounds(0, 0, iconSize, iconSize)
                        },
                        null,
                        null,
                        null
                    )

                } finally {
                    // The typed array is recycled in finally, so it is released even if reading an
                    // attribute throws.
                    recycle()
                }
            }
        }
    }

    override fun initBinding(): ChPluginViewSearchBinding {
        return ChPluginViewSearchBinding.inflate(LayoutInflater.from(getContext()), this, true)
    }

    fun getText(): String? {
        return binding.chTextFieldViewSearchKeyword.text?.toString()
    }
}

private val ChSearchViewOnTextChangeListener: (String) -> Unit = { }
