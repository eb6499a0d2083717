/*
 * Shows one integration contact as a tappable button with an icon and a title. Assigning item
 * chooses the icon slot: the messenger slot for an AppMessenger, the other slot for any other
 * Contact. The contact then draws its own icon into that slot. A tap hands the click to the
 * contact's doAction together with the current listener.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChPluginViewIntegrationAppButtonBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.ifTrue

internal class IntegrationAppButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewIntegrationAppButtonBinding>(context, attrs, defStyleAttr) {
    var listener: OnIntegrationClickListener? = null

    /**
     * Assigning null leaves the icon slots as they were but clears the title, because value?.title
     * is null.
     */
    var item: Contact? = null
        set(value) {
            field = value
            if (value != null) {
                // Only the matching icon slot is made visible; the other one is hidden.
                binding.chImageIntegrationMessengerApp.visibility = View.GONE
                binding.chImageIntegrationAnotherApp.visibility = View.GONE
                val icon = ifTrue(
                    value is AppMessenger,
                    binding.chImageIntegrationMessengerApp,
                    binding.chImageIntegrationAnotherApp
                )
                icon.visibility = View.VISIBLE
                // The contact loads its own icon into the chosen view, so how the icon is drawn
                // depends on the Contact subtype.
                value.setIcon(icon)
            }
            binding.chTextIntegrationAppName.text = value?.title
        }

    init {
        binding.root.setOnClickListener {
            // Nothing happens on a tap while item is null, and listener is read at tap time, so it
            // may be set before or after item.
            item?.doAction(listener)
        }
    }

    override fun initBinding(): ChPluginViewIntegrationAppButtonBinding =
        ChPluginViewIntegrationAppButtonBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onDetachedFromWindow() {
        // Any Glide load into the messenger icon is cleared before the view leaves the window.
        GlideManager.with(context).clear(binding.chImageIntegrationMessengerApp)
        super.onDetachedFromWindow()
    }
}
