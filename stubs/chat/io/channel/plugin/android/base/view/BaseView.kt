// Stand-in for the bundled chat SDK's view base: a FrameLayout that inflates its binding while it is
// constructed, hands XML children to onChildViewAdd, owns binders and resolves colour specs and drawables.
package io.channel.plugin.android.base.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dordavel.channel.plugin.android.bind.BinderBag
import com.dordavel.channel.plugin.android.bind.BinderOwner
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.color.ColorSpec

abstract class BaseView<VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), BinderOwner {
    override val binders = BinderBag()

    /** VIEW: binders end when the view leaves its window. */
    open val bindingLifecycle: BindingLifecycle get() = BindingLifecycle.VIEW

    private var inflated = false
    protected val binding: VB = initBinding().also { inflated = true }

    abstract fun initBinding(): VB

    open fun onChildViewAdd(child: View, params: ViewGroup.LayoutParams) = super.addView(child, -1, params)

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (inflated) onChildViewAdd(child, params) else super.addView(child, index, params)
    }

    fun getThemedColor(color: ColorSpec): Int = color.toColorInt(context)

    fun getThemedStateColorList(@ColorRes id: Int): ColorStateList = ContextCompat.getColorStateList(context, id)!!

    fun getThemedDrawable(view: View, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(view.context, id)

    fun overrideBackground(view: View, attrs: AttributeSet?) {
        val values = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.background))
        values.getDrawable(0)?.let { view.background = it }
        values.recycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (bindingLifecycle == BindingLifecycle.VIEW) binders.release()
    }
}
