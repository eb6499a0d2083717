/*
 * Closes a tooltip by launching its dismiss call in a new coroutine in the given scope, so invoke
 * returns right away.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.BasicTooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dismisses the tooltip in the given scope.
 */
internal class DismissTooltipAction(
    private val composableScope: CoroutineScope,
    private val tooltipState: BasicTooltipState
) {
    operator fun invoke() {
        composableScope.launch { tooltipState.dismiss() }
    }
}
