/*
 * Keeps one reusable lazy-list item lambda that inserts vertical spacing in the reject screen's
 * list.
 */
package com.belbetor.partners.presentation.order.reject

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsOrderRejectScreen {
    /**
     * Stored once in the object, so every use shares this instance; it adds 24dp of height and
     * draws nothing.
     */
    internal val spacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(24.dp))
    }
}
