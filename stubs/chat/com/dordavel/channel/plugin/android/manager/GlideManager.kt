// Stand-in for the bundled chat SDK's image loader wrapper: it hands on to Coil, which the app uses.
package com.dordavel.channel.plugin.android.manager

import android.content.Context
import android.widget.ImageView
import coil.dispose
import coil.load

object GlideManager {
    @JvmStatic
    fun with(context: Context) = Requests()

    class Requests {
        fun load(url: String?) = Load(url)
        fun clear(view: ImageView) = view.dispose()
    }

    class Load(private val url: String?) {
        fun into(view: ImageView) {
            view.load(url)
        }
    }
}
