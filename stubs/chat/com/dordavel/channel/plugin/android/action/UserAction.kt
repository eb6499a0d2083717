// Stand-in for the bundled chat SDK's user actions, sent to the in-process backend.
package com.dordavel.channel.plugin.android.action

import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.stub.ChatBackend

object UserAction {
    @JvmStatic
    fun updateField(field: String, value: Boolean) = ChatBackend.updateField(field, value)

    /** The shown in-app popup is done with: the store lets it go, and the popup over the app hides. */
    @JvmStatic
    fun closePopUp() = PopupStore.get().popupMessage.set(null)
}
