package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Keeps shared item content in one place so the same lambda instance is reused.
 */
internal object ComposableSingletons {
    // Order info header item: divider followed by the section title
    val orderInfoHeader: @Composable LazyItemScope.() -> Unit = HeaderContent
}
