// Stand-in for the bundled chat SDK's "other ways to reach us" card: one IntegrationAppButton a contact.
package io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact

internal class IntegratedMessengersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun setContacts(contacts: List<Contact>, copyLink: (String?) -> Unit, call: (String) -> Unit, connect: (String) -> Unit) {
        removeAllViews()
        addView(TextView(context).apply { setText(R.string.ch_label_contacts) })
        val actions = object : OnIntegrationClickListener {
            override fun onCopyLink(link: String?) = copyLink(link)
            override fun onCall(phoneNumber: String) = call(phoneNumber)
            override fun onConnect(appMessengerName: String) = connect(appMessengerName)
        }
        contacts.forEach { contact ->
            addView(IntegrationAppButton(context).apply {
                listener = actions
                item = contact
            })
        }
    }
}
