/*
 * Shared base for popup views that display a message item. show makes the view visible, stores the
 * item's chatId and alertLevel, then calls the subclass hook onShow; hide reverses each step and
 * calls onHide. Subclasses read the stored chatId inside their click listeners, so those listeners
 * act only while a popup is showing.
 */
package io.channel.plugin.android.presentation.feature.popup.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewbinding.ViewBinding

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.model.enumerate.AlertLevel
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem

internal abstract class BasePopupView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<T>(context, attrs, defStyleAttr) {

    override val bindingLifecycle: BindingLifecycle
        get() = BindingLifecycle.VIEW

    protected var chatId: String? = null

    protected var alertLevel: AlertLevel? = null

    fun show(item: MessageContentItem) {
        this.visibility = View.VISIBLE
        this.chatId = item.chatId
        this.alertLevel = item.alertLevel
        this.onShow(item)
    }

    fun hide() {
        this.visibility = View.GONE
        // Cleared before onHide runs, so a click that arrives after hide finds chatId null and the
        // listeners do nothing.
        this.chatId = null
        this.alertLevel = null
        this.onHide()
    }

    abstract fun setOnPopupClickListener(listener: (String) -> Unit)
    abstract fun setOnPopupCloseButtonClickListener(listener: (String, AlertLevel?) -> Unit)
    protected abstract fun onShow(item: MessageContentItem)
    protected abstract fun onHide()
}
