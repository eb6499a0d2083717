// Stand-in for the bundled chat SDK's lounge entities: contacts (messenger apps, phone, link) and media.
package com.dordavel.channel.plugin.android.model.entity

import android.widget.ImageView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener

interface Contact {
    val title: String?
    fun setIcon(view: ImageView)
    fun doAction(listener: OnIntegrationClickListener?)
}

interface LoungeMedia

data class PhoneContact(val phoneNumber: String) : Contact {
    override val title get() = phoneNumber
    override fun setIcon(view: ImageView) = view.setImageResource(R.drawable.ch_icon_phone)
    override fun doAction(listener: OnIntegrationClickListener?) {
        listener?.onCall(phoneNumber)
    }
}

data class LinkContact(val url: String) : Contact {
    override val title get() = url
    override fun setIcon(view: ImageView) = view.setImageResource(R.drawable.ch_icon_link)
    override fun doAction(listener: OnIntegrationClickListener?) {
        listener?.onCopyLink(url)
    }
}
