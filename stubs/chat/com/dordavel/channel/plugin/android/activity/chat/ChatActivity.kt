// Stand-in for the bundled chat SDK's chat room: its header (ChatTitleView fed by ChatHeaderBinder, with the
// operation line), the operation-time button with its sheet, the channel's notice banner, then the chat's
// messages, or a new chat's preset text; the chat is marked read when it opens.
package com.dordavel.channel.plugin.android.activity.chat

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.bind.BinderBag
import com.dordavel.channel.plugin.android.bind.BinderOwner
import com.dordavel.channel.plugin.android.global.Api
import com.dordavel.channel.plugin.android.stub.ChatBackend
import io.channel.plugin.android.enumerate.AwayOption
import io.channel.plugin.android.feature.chat.binder.ChatHeaderBinder
import io.channel.plugin.android.feature.chat.view.ChatTitleView
import io.channel.plugin.android.feature.chat.view.ExpandableTextBannerView
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.selector.bindChannel
import io.channel.plugin.android.selector.bindOperationState
import io.channel.plugin.android.view.bottomsheet.operation.OperationTime
import io.channel.plugin.android.view.button.OperationTimeView

class ChatActivity : Activity(), BinderOwner {
    override val binders = BinderBag()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val title = ChatTitleView(this)
        page.addView(LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(title, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(TextView(this@ChatActivity).apply {
                setText(R.string.ch_label_close)
                setPadding(32, 24, 32, 24)
                setOnClickListener { finish() }
            })
        })
        val operationTime = OperationTimeView(this)
        page.addView(operationTime)
        val banner = ExpandableTextBannerView(this)
        page.addView(banner)
        val list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 16, 32, 32)
        }
        page.addView(ScrollView(this).apply { addView(list) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        fun line(text: CharSequence?) = list.addView(TextView(this).apply { this.text = text; setPadding(0, 12, 0, 12) })

        val chatId = intent.getStringExtra("chatId")
        ChatHeaderBinder(chatId?.let { ChatBackend.userChat(it) }) { profiles, name -> title.setState(profiles.filterNotNull(), name) }.bind(this)
        bindOperationState { inOperation, expectedResponseDelay, awayOption, _, nextOperatingAt, _ ->
            title.setOperationTimeVisibility(
                when {
                    inOperation -> ChatTitleView.OperationTime.ExpectedResponse(expectedResponseDelay)
                    nextOperatingAt != null -> ChatTitleView.OperationTime.NextOperation(nextOperatingAt)
                    awayOption == AwayOption.ACTIVE -> ChatTitleView.OperationTime.AwayActive
                    else -> ChatTitleView.OperationTime.OutOfOffice
                }
            )
        }.bind(this)
        bindChannel { channel: Channel? ->
            operationTime.visibility = if (channel == null) View.GONE else View.VISIBLE
            if (channel != null) {
                operationTime.setOperationTimes(channel.timeZone, channel.workingDays.map { OperationTime(it, channel.openMinute, channel.closeMinute) })
                operationTime.setState(
                    when {
                        channel.workingDays.isEmpty() -> OperationTimeView.State.Away
                        channel.workingDays.size == 7 && channel.openMinute == 0 && channel.closeMinute >= 24 * 60 -> OperationTimeView.State.Operate24Hours
                        else -> OperationTimeView.State.ShowingOperationTime
                    }
                )
            }
            banner.visibility = if (channel?.notice == null) View.GONE else View.VISIBLE
            channel?.notice?.let { banner.setDescription(it) }
        }.bind(this)

        if (chatId == null) {
            line(getString(R.string.ch_label_new_chat))
            intent.getStringExtra("chatPresetMessage")?.let { line(it) }
        } else {
            ChatBackend.messages(chatId).forEach { message -> line(message.blocks?.joinToString("\n") { it.value.orEmpty() }) }
            Api.read(chatId).call()
        }
        setContentView(page)
    }

    override fun onDestroy() {
        binders.release()
        super.onDestroy()
    }
}
