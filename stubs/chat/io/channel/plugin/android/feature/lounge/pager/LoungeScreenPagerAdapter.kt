// Stand-in for the bundled chat SDK's lounge pager adapter: one tab screen view per page.
package io.channel.plugin.android.feature.lounge.pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import io.channel.plugin.android.feature.lounge.LoungeActivityDelegate
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenView
import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView

internal class LoungeScreenPagerAdapter(
    private val types: List<LoungeScreenType>,
    private val delegate: LoungeActivityDelegate,
) : PagerAdapter() {
    override fun getCount() = types.size

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = when (types[position]) {
            LoungeScreenType.Home -> HomeScreenView(container.context, delegate)
            LoungeScreenType.Chats -> ChatsScreenView(container.context, delegate)
            LoungeScreenType.Settings -> SettingsScreenView(container.context, delegate)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
}
