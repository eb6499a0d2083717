/*
 * Wraps the message input button layout in a BaseView that has no behaviour of its own. It only
 * inflates its binding, so any click handling must be attached from outside.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewMessageInputButtonBinding
import io.channel.plugin.android.base.view.BaseView

class MessageInputButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewMessageInputButtonBinding>(context, attrs, defStyleAttr) {

    /**
     * Inflates with attachToRoot set to true, so the layout becomes this view's child.
     */
    override fun initBinding(): ChViewMessageInputButtonBinding = ChViewMessageInputButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
}
