/*
 * No-argument handler that opens a basic tooltip by launching a coroutine in the supplied scope.
 */
package com.belbetor.partners.presentation.mypage.mart

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MartInfoTooltipShowHandler(
    private val composableScope: CoroutineScope,
    private val tooltipState: BasicTooltipState
) : () -> Unit {

    override fun invoke() {
        // UserInput priority marks this show as a user action when it competes with another
        // tooltip show.
        composableScope.launch { tooltipState.show(mutatePriority = MutatePriority.UserInput) }
    }
}
