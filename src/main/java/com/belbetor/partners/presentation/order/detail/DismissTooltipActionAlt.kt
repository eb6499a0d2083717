/*
 * Works like DismissTooltipAction: it launches the tooltip state's dismiss call in the supplied
 * coroutine scope and returns without waiting.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.BasicTooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dismisses the tooltip in the given scope.
 */
internal class DismissTooltipActionAlt(
    private val composableScope: CoroutineScope,
    private val tooltipState: BasicTooltipState
) {
    operator fun invoke() {
        composableScope.launch { tooltipState.dismiss() }
    }
}
