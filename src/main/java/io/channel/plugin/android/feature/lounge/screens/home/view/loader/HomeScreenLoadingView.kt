/*
 * A placeholder shown while the home screen loads; it only inflates its layout and holds no state
 * or callbacks.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewHomeScreenLoadingBinding
import io.channel.plugin.android.base.view.BaseView

internal class HomeScreenLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView<ChViewHomeScreenLoadingBinding>(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout a child of this view.
     */
    override fun initBinding() =
        ChViewHomeScreenLoadingBinding.inflate(LayoutInflater.from(context), this, true)
}
