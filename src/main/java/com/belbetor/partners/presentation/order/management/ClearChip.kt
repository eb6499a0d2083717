/*
 * Renders a lazy-list chip with the clear label and reload icon that forwards taps to the supplied
 * callback.
 */
package com.belbetor.partners.presentation.order.management

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.belbetor.partners.design.common.PartnersChips
import com.belbetor.partners.design.R as DesignR
import com.belbetor.partners.string.R as StringR

internal class ClearChip(private val onClearClicked: () -> Unit) {
    @Composable operator fun LazyItemScope.invoke() {
        // Remembering keyed on the callback keeps one click lambda until a different callback
        // instance arrives.
        PartnersChips(
            text = stringResource(id = StringR.string.clear_text),
            icon = DesignR.drawable.ic_reload_orange,
            onClick = remember(onClearClicked) { { onClearClicked() } },
        )
    }
}
