// Stand-in for the bundled chat SDK's in-app popup host: over each host-app activity while it is in front,
// a PopupContainerView shows the popup message the socket leaves in PopupStore (a bubble, or full screen
// when the message asks for it); a tap opens the lounge on that chat.
package com.dordavel.channel.plugin.android.stub

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import io.channel.plugin.android.feature.lounge.LoungeActivity
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.presentation.feature.popup.view.PopupContainerView

object PopupHost : Application.ActivityLifecycleCallbacks {
    private var front: Activity? = null
    private var binder: Binder? = null

    /** A host-app activity is in front (the SDK's own screens show no popups). */
    val hostInFront get() = front != null

    fun install(application: Application) {
        binder?.unbind()
        binder = null
        front = null
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun isHost(activity: Activity) =
        !activity.javaClass.name.startsWith("io.channel.") && !activity.javaClass.name.startsWith("com.dordavel.")

    override fun onActivityResumed(activity: Activity) {
        if (!isHost(activity)) return
        front = activity
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val container = content.findViewWithTag<PopupContainerView>(PopupHost) ?: PopupContainerView(activity).apply {
            tag = PopupHost
            initiatePopupViews { chatId ->
                UserAction.closePopUp()
                activity.startActivity(
                    Intent(activity, LoungeActivity::class.java).putExtra("handleOpenChat", true).putExtra("chatId", chatId)
                )
            }
            hidePopup()
            content.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        binder = Binder1(PopupStore.get().popupMessage).bind { popup ->
            when {
                popup == null -> container.hidePopup()
                popup.item.message.popupType == "full" -> container.showPopup(popup, PopupContainerView.Type.Full)
                else -> container.showPopup(popup, PopupContainerView.Type.Bubble(BubbleOption()))
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity !== front) return
        binder?.unbind()
        binder = null
        front = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
