// Stand-in for the bundled chat SDK's in-app popup tap listener.
package com.dordavel.channel.plugin.android.view.listener

fun interface OnPopupClickListener {
    fun onPopupClick(chatId: String)
}
