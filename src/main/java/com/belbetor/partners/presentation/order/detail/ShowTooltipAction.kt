/*
 * Opens a tooltip by launching the suspending BasicTooltipState.show in the given coroutine scope,
 * so invoke returns without waiting.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.BasicTooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the tooltip in the given scope.
 */
internal class ShowTooltipAction(
    private val composableScope: CoroutineScope,
    private val tooltipState: BasicTooltipState
) {
    operator fun invoke() {
        composableScope.launch { tooltipState.show() }
    }
}
