/*
 * No-argument handler that closes a basic tooltip from a coroutine in the supplied scope.
 */
package com.belbetor.partners.presentation.mypage.mart

import androidx.compose.foundation.BasicTooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MartInfoTooltipDismissHandler(
    private val composableScope: CoroutineScope,
    private val tooltipState: BasicTooltipState
) : () -> Unit {

    override fun invoke() {
        // The suspending dismissal runs asynchronously, so the caller does not block.
        composableScope.launch { tooltipState.dismiss() }
    }
}
