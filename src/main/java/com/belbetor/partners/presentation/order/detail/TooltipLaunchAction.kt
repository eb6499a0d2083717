/*
 * Click action that shows the tooltip by launching the suspending show() in the given composable
 * scope.
 */
package com.belbetor.partners.presentation.order.detail

import androidx.compose.foundation.BasicTooltipState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TooltipLaunchAction(
    private val composableScope: CoroutineScope,
    private val tooltipState: BasicTooltipState
) : Function0<Unit> {
    override fun invoke() {
        composableScope.launch { tooltipState.show() }
    }
}
