// Stand-in for the bundled chat SDK's list scroll listener: reports reaching either end.
package com.dordavel.channel.plugin.android.view.handler

import androidx.recyclerview.widget.RecyclerView

abstract class InfiniteScrollListener : RecyclerView.OnScrollListener() {
    abstract fun scrollAttachedToBottom()
    abstract fun scrollAttachedToTop()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!recyclerView.canScrollVertically(1)) scrollAttachedToBottom()
        if (!recyclerView.canScrollVertically(-1)) scrollAttachedToTop()
    }
}
