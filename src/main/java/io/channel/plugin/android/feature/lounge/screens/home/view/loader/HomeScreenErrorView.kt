/*
 * Shows an error state on the home screen with a refresh button that calls onRefreshClick. The
 * callback defaults to an empty lambda, so a tap before the host assigns it does nothing and needs
 * no null check.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.loader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.databinding.ChViewHomeScreenErrorBinding
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle

internal class HomeScreenErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseView<ChViewHomeScreenErrorBinding>(context, attrs, defStyleAttr) {
    var onRefreshClick: () -> Unit = {}

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    override fun initBinding() =
        ChViewHomeScreenErrorBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The listener is set again on each attach, and each setOnClickListener call replaces the
        // previous listener rather than adding another. The lambda reads onRefreshClick at tap
        // time, so reassigning it later still takes effect.
        binding.chButtonHomeScreenRefresh.setOnClickListener {
            onRefreshClick()
        }
    }
}
