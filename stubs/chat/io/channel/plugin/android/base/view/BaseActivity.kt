// Stand-in for the bundled chat SDK's activity base: inflates the activity's binding (the type
// argument), owns binders, reads string extras and colours the status bar.
package io.channel.plugin.android.base.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.bind.BinderBag
import com.dordavel.channel.plugin.android.bind.BinderOwner
import com.dordavel.channel.plugin.android.enumerate.Transition
import com.dordavel.channel.plugin.android.store.ChannelStore
import io.channel.plugin.android.extension.setDarkStatusBarIcons
import io.channel.plugin.android.extension.setLightStatusBarIcons
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VB : ViewBinding> : Activity(), BinderOwner {
    override val binders = BinderBag()
    lateinit var binding: VB
        private set
    val context: Context get() = this
    private var outTransition = Transition.NONE

    abstract fun onActivityCreate(savedInstanceState: Bundle?): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST")
        binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        if (!onActivityCreate(savedInstanceState)) finish()
    }

    fun getString(key: String): String? = intent.getStringExtra(key)

    fun setOutTransition(transition: Transition) {
        outTransition = transition
    }

    /** Themed: the channel's colour with light icons; otherwise white with dark icons. */
    fun setThemedStatusBarColor(themed: Boolean) {
        val color = ChannelStore.get().channelState.get()?.color?.let(Color::parseColor)
        if (themed && color != null) {
            window.statusBarColor = color
            window.setDarkStatusBarIcons()
        } else {
            window.statusBarColor = Color.WHITE
            window.setLightStatusBarIcons()
        }
    }

    override fun onDestroy() {
        binders.release()
        super.onDestroy()
    }
}
