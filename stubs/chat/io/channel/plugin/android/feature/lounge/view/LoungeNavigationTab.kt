// Stand-in for the bundled chat SDK's lounge tab bar: an icon and a title per tab, the selected one in
// the channel's colour, and count badges (alert red, unread grey).
package io.channel.plugin.android.feature.lounge.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.extension.translate
import io.channel.plugin.android.feature.lounge.screens.LoungeScreenType

internal class LoungeNavigationTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private class Tab(val item: LinearLayout, val icon: ImageView, val title: TextView, val alert: TextView, val unread: TextView)

    private val tabs = ArrayList<Tab>()
    private var types = emptyList<LoungeScreenType>()
    private var selected = 0
    private var selectedColor = Color.BLACK
    private var onSelected: (Int) -> Unit = {}

    fun setTabItems(items: List<LoungeScreenType>) {
        removeAllViews()
        tabs.clear()
        types = items
        items.forEachIndexed { position, type ->
            val icon = ImageView(context).apply { setImageResource(type.iconRes) }
            val title = TextView(context).apply { text = type.titleKey.translate(context) }
            fun badge(background: Int) = TextView(context).apply {
                setBackgroundResource(background)
                setTextColor(Color.WHITE)
                setPadding(12, 0, 12, 0)
                visibility = GONE
            }
            val alert = badge(R.drawable.ch_bg_badge_alert)
            val unread = badge(R.drawable.ch_bg_badge_unread)
            val item = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                addView(LinearLayout(context).apply { addView(icon); addView(alert); addView(unread) }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                setOnClickListener { setPage(position) }
            }
            addView(item, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabs += Tab(item, icon, title, alert, unread)
        }
        render()
    }

    fun setOnTabPositionSelectedListener(listener: (Int) -> Unit) {
        onSelected = listener
    }

    fun setPage(position: Int) {
        selected = position
        render()
        onSelected(position)
    }

    fun setSelectedTabIconColor(color: Int) {
        selectedColor = color
        render()
    }

    fun showBadge(alertCount: Int, unreadCount: Int, type: LoungeScreenType) {
        val tab = tabs.getOrNull(types.indexOf(type)) ?: return
        listOf(tab.alert to alertCount, tab.unread to unreadCount).forEach { (badge, count) ->
            badge.visibility = if (count > 0) VISIBLE else GONE
            badge.text = Utils.getCount(count, true)
        }
    }

    private fun render() = tabs.forEachIndexed { position, tab ->
        val color = if (position == selected) selectedColor else Color.GRAY
        tab.item.isSelected = position == selected
        tab.icon.imageTintList = ColorStateList.valueOf(color)
        tab.title.setTextColor(color)
    }
}
