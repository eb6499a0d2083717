// Stand-in for the bundled chat SDK's home pieces: the brand cover and the Instagram card.
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.rest.media.instagram.Instagram
import io.channel.plugin.android.model.color.ColorSpec

internal class BrandCoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setBrandCover(url: String, color: ColorSpec) {
        setBackgroundColor(color.toColorInt(context))
        GlideManager.with(context).load(url).into(image)
    }
}

internal class InstagramView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val account = TextView(context)

    init {
        addView(account)
    }

    fun setInstagram(instagram: Instagram) {
        account.text = context.getString(R.string.ch_label_instagram, instagram.userName, instagram.postCount)
    }

    fun clear() {
        account.text = null
    }
}
