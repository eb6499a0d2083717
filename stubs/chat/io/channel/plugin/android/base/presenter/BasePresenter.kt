// Stand-in for the bundled chat SDK's presenter base: it owns binders, by action.
package io.channel.plugin.android.base.presenter

import com.dordavel.channel.plugin.android.bind.BindAction
import com.dordavel.channel.plugin.android.bind.BinderBag
import com.dordavel.channel.plugin.android.bind.BinderOwner

abstract class BasePresenter : BinderOwner {
    override val binders = BinderBag()

    fun isRunning(action: BindAction) = binders.isRunning(action)

    fun unbind(action: BindAction) = binders.unbind(action)

    open fun release() = binders.release()
}
