// Stand-in for the bundled chat SDK's chat room (its header comes with issue 13): lists the chat's
// messages, or a new chat's preset text, and marks the chat read when it opens.
package com.dordavel.channel.plugin.android.activity.chat

import android.app.Activity
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.stub.ChatBackend

class ChatActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
        }
        fun line(text: CharSequence?) = list.addView(TextView(this).apply { this.text = text; setPadding(0, 12, 0, 12) })
        list.addView(TextView(this).apply { setText(R.string.ch_label_close); setOnClickListener { finish() } })
        val chatId = intent.getStringExtra("chatId")
        if (chatId == null) {
            line(getString(R.string.ch_label_new_chat))
            intent.getStringExtra("chatPresetMessage")?.let { line(it) }
        } else {
            ChatBackend.messages(chatId).forEach { message -> line(message.blocks?.joinToString("\n") { it.value.orEmpty() }) }
            Api.read2(chatId).call()
        }
        setContentView(list)
    }
}
