/*
 * No-argument callback that hides a basic tooltip by starting a coroutine in the given scope.
 */
package com.belbetor.partners.presentation.mypage.mart

import androidx.compose.foundation.BasicTooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MartInfoTooltipDismissFallbackHandler(
    private val composableScope: CoroutineScope,
    private val tooltipState: BasicTooltipState
) : () -> Unit {

    override fun invoke() {
        // The launch returns at once, without waiting for the dismissal to finish.
        composableScope.launch { tooltipState.dismiss() }
    }
}
