// Stand-in for the bundled chat SDK's chats list adapter: one bubble a chat.
package io.channel.plugin.android.feature.lounge.screens.chats.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.channel.plugin.android.feature.lounge.screens.chats.listener.OnChatItemClickListener
import io.channel.plugin.android.presentation.common.message.model.ChatMessageContentItem
import io.channel.plugin.android.presentation.common.message.view.BubbleView

internal interface ChatsScreenAdapterContract {
    interface Model {
        fun setItems(items: List<ChatMessageContentItem>, onCommitted: () -> Unit)
    }
}

internal class ChatsScreenAdapter(private val itemClickListener: OnChatItemClickListener) :
    RecyclerView.Adapter<ChatsScreenAdapter.Holder>(), ChatsScreenAdapterContract.Model {
    class Holder(val bubble: BubbleView) : RecyclerView.ViewHolder(bubble)

    private var items = emptyList<ChatMessageContentItem>()

    override fun setItems(items: List<ChatMessageContentItem>, onCommitted: () -> Unit) {
        this.items = items
        notifyDataSetChanged()
        onCommitted()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(BubbleView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.bubble.setItem(item)
        holder.bubble.setOnClickListener { itemClickListener.onClick(item.chatId) }
        holder.bubble.setOnLongClickListener { itemClickListener.onLongClick(item.chatId); true }
    }
}
