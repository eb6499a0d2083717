// Stand-in for the bundled chat SDK's lounge tabs (tab position = pager page = ordinal).
package io.channel.plugin.android.feature.lounge.screens

import androidx.annotation.DrawableRes
import com.dordavel.channel.plugin.android.R

internal enum class LoungeScreenType(val titleKey: String, @DrawableRes val iconRes: Int) {
    Home("ch.tab_title.home", R.drawable.ch_icon_tab_home),
    Chats("ch.tab_title.user_chats", R.drawable.ch_icon_tab_chats),
    Settings("ch.tab_title.setting", R.drawable.ch_icon_tab_settings);

    companion object {
        fun fromPosition(position: Int): LoungeScreenType? = values().getOrNull(position)
    }
}
