// Stand-in for the bundled chat SDK's settings header: the user's follow-up profile, or the channel.
package io.channel.plugin.android.feature.lounge.screens.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.model.entity.ProfileEntity
import io.channel.plugin.android.view.base.AvatarView

internal class SettingsHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    sealed interface State {
        data class User(
            val userName: String?,
            val profile: ProfileEntity,
            val phoneNumber: String?,
            val emailAddress: String?,
            val isEmailVerified: Boolean,
            val askName: Boolean,
        ) : State

        data class Channel(val channelName: String?, val profile: ProfileEntity, val homepageUrl: String?) : State
    }

    private val avatar = AvatarView(context)
    private val name = TextView(context).apply { setPadding(24, 0, 0, 0); textSize = 16f }
    private val rows = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(avatar, LayoutParams(96, 96))
            addView(name)
        })
        addView(rows)
    }

    private fun row(key: Int, value: String?) {
        if (value != null) rows.addView(ChFollowUpContactItemView(context).apply { this.key = context.getString(key); this.value = value })
    }

    fun setState(state: State) {
        rows.removeAllViews()
        when (state) {
            is State.User -> {
                avatar.set(state.profile)
                name.text = state.userName ?: context.getString(if (state.askName) R.string.ch_label_ask_name else R.string.ch_common_unknown)
                row(R.string.ch_label_phone, state.phoneNumber)
                row(R.string.ch_label_email, state.emailAddress)
            }
            is State.Channel -> {
                avatar.set(state.profile)
                name.text = state.channelName
                row(R.string.ch_label_homepage, state.homepageUrl)
            }
        }
    }
}
